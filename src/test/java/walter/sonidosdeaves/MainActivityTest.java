/*
 * Robolectric tests launch MainActivity from the package's launcher intent and drive it by
 * clicking views by id. They check the title and banner, the share chooser, the bird buttons and
 * their sounds, the stop counter and the timed interstitial. Each test gets a fresh activity,
 * reads its mp and contador fields directly, and moves the main looper's clock forward to reach
 * delayed work.
 */
package walter.sonidosdeaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each row pairs a button id with the raw sound it must play, and row i matches NAMES[i].
     */
    private static final int[][] BIRDS = {{R.id.imageButton, R.raw.cantoruisenor},
            {R.id.imageButton2, R.raw.cantocanario}, {R.id.imageButton3, R.raw.cantocabecitanegra},
            {R.id.imageButton4, R.raw.gorrioncomun}, {R.id.imageButton5, R.raw.mirlo},
            {R.id.imageButton6, R.raw.cantocardenal}, {R.id.imageButton7, R.raw.calandria},
            {R.id.imageButton8, R.raw.venteveo}, {R.id.imageButton9, R.raw.zorzal}};
    private static final String[] NAMES = {"Ruiseñor", "Canario", "Cabecita Negra", "Gorrion",
            "Mirlo", "Cardenal", "Calandria", "Benteveo", "Zorzal"};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        for (int[] bird : BIRDS) {
            // Robolectric's ShadowMediaPlayer fails on a data source that has no registered
            // MediaInfo, so each sound's resource URI is registered before the activity loads it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://walter.sonidosdeaves/" + bird[1]), new ShadowMediaPlayer.MediaInfo());
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("walter.sonidosdeaves");
        // If the manifest had no launcher entry, launch would be null and the test would fail
        // here.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views can be found and clicked.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startOpensTheScreenWithItsBanner() {
        assertEquals("Sonidos de Aves", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Selecciona un Ave", text(R.id.textView));
        assertEquals("Anuncio", text(R.id.adView));
    }

    @Test
    public void shareOpensChooserWithTheAppLink() {
        tap(R.id.imageButton10);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir con:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT. Only the end of the text is
        // checked, so a message before the link still passes.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=walter.sonidosdeaves"));
    }

    @Test
    public void eachBirdShowsItsNameAndPlaysItsOwnCallAlone() {
        for (int i = 0; i < BIRDS.length; i++) {
            // On the first pass, previous is the player that setup left in mp. Each tap must
            // release the old player to END, so only one call sounds at a time.
            MediaPlayer previous = activity.mp;
            tap(BIRDS[i][0]);
            assertEquals(NAMES[i], text(R.id.textView));
            assertEquals(BIRDS[i][1], shadowOf(activity.mp).getSourceResId());
            assertTrue(activity.mp.isPlaying());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        }
        // Tearing the activity down must release the last player too.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
    }

    @Test
    public void stopSilencesTheCallAndStepsTheCounterFrom0To9() {
        tap(R.id.btn1);
        assertEquals(1, activity.contador);
        tap(R.id.imageButton);
        tap(R.id.btn1);
        assertFalse(activity.mp.isPlaying());
        assertEquals("Selecciona un Ave", text(R.id.textView));
        // There are ten taps in all: the first gives 1, the ninth gives 9, and the tenth wraps the
        // counter back to 0.
        for (int i = 2; i < 10; i++) {
            tap(R.id.btn1);
        }
        assertEquals(0, activity.contador);
    }

    @Test
    public void interstitialShows65SecondsAfterStartAndNotBefore() {
        // idleMainLooper moves the clock forward and runs tasks that fall due, so at 64 seconds no
        // Toast may exist yet.
        ShadowLooper.idleMainLooper(64, TimeUnit.SECONDS);
        assertNull(ShadowToast.getLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Anuncio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnContadorBringsAnotherInterstitial65SecondsLater() {
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        tap(R.id.contadorn);
        ShadowLooper.idleMainLooper(64, TimeUnit.SECONDS);
        // The tap came at 30 s and the clock is now at 94 s, so only the first interstitial, due
        // at 65 s, has shown. One more second reaches 95 s, which is 65 s after the tap.
        assertEquals(1, ShadowToast.shownToastCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
