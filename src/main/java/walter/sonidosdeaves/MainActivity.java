/*
 * Plays one of nine bird calls when its image button is tapped, shows the bird's name in the text
 * view, and serves ads. onCreate wires the share button, loads a banner and an interstitial, and
 * schedules a check that shows the interstitial 65 seconds later. Further checks can be queued
 * through onClick_AccionTrasSegundos. All sound handlers share the single mp field and swap in a
 * new player on each tap, so one call plays at a time. onDestroy drops the queued checks and frees
 * the player.
 */
package walter.sonidosdeaves;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    TextView contadorn, textView;
    ImageButton imgBtn1, imgBtn2, imgBtn3, imgBtn4, imgBtn5, imgBtn6, imgBtn7, imgBtn8, imgBtn9, btn1, botonwapp;
    /**
     * Starts as an idle player so the first reset and release in any sound handler have an object
     * to act on; each image handler then replaces it.
     */
    MediaPlayer mp = new MediaPlayer();
    /**
     * Counts taps on btn1 and wraps from 10 to 0, so it only ever holds 0 to 9.
     */
    int contador = 0;

    /**
     * Delay in milliseconds before the interstitial check, 65000 ms being 65 seconds; it is static
     * and not final, so any code can change it for later calls.
     */
    public static int MILISEGUNDOS_ESPERA = 65000;
    private InterstitialAd interstitial;
    /**
     * Made with the activity on the UI thread, so every delayed check runs there.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        botonwapp = findViewById(R.id.imageButton10);

        botonwapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Aplicacion de sonidos de aves: https://play.google.com/store/apps/details?id=walter.sonidosdeaves");
                sendIntent.setType("text/plain");
                // Wrapping the intent in a chooser makes the system list every app that accepts
                // plain text on each tap instead of going to a default app.
                startActivity(Intent.createChooser(sendIntent, "Compartir con:" ));

            }
        });

        btn1 = findViewById(R.id.btn1);
        imgBtn1 = findViewById(R.id.imageButton);
        imgBtn2 = findViewById(R.id.imageButton2);
        imgBtn3 = findViewById(R.id.imageButton3);
        imgBtn4 = findViewById(R.id.imageButton4);
        imgBtn5 = findViewById(R.id.imageButton5);
        imgBtn6 = findViewById(R.id.imageButton6);
        imgBtn7 = findViewById(R.id.imageButton7);
        imgBtn8 = findViewById(R.id.imageButton8);
        imgBtn9 = findViewById(R.id.imageButton9);
        contadorn = findViewById(R.id.contadorn);
        textView = findViewById(R.id.textView);



        // Create the adView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The check is posted before the interstitial is built below, but it runs 65 seconds later
        // on the UI thread, after onCreate has assigned the field.
        esperarYCerrar(MILISEGUNDOS_ESPERA);

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequestI = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequestI);


    }

    @Override
    protected void onDestroy() {
        // Drops the pending ad checks and frees the player, so neither outlives the screen.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }


    /**
     * Takes a View so it fits the click-handler signature; each call queues one more interstitial
     * check a full delay from now.
     */
    public void onClick_AccionTrasSegundos(View v){
        esperarYCerrar(MILISEGUNDOS_ESPERA);
    }

    /**
     * Every call posts its own delayed check, and earlier ones stay queued until the screen is
     * destroyed.
     */
    public void esperarYCerrar(int milisegundos) {
        handler.postDelayed(new Runnable() {
        public void run() {
        displayInterstitial();
    }
    }, milisegundos);
    }

    public void displayInterstitial() {
        // If the ad has not finished loading when a check fires, nothing is shown and no new check
        // is queued.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    public void onClickBtn1(View view) {

        // Stops any playing call by returning the player to idle without releasing it; the image
        // handlers then release it and build a new one.
        mp.reset();
        textView.setText("Selecciona un Ave");

        contador++;
        // For example, at 9 the next tap makes it 10, which is set back to 0.
        if (contador==10){
            contador=0;
        }
    }

    public void onClickImgBtn1(View view) {

        textView.setText("Ruiseñor");
        mp.reset();
        // Releasing the old player frees its native resources before the field is pointed at a new
        // one.
        mp.release();
        // create returns a player that is already prepared, so start can follow without a prepare
        // call.
        mp = MediaPlayer.create(this, R.raw.cantoruisenor);
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        // Seeking to 0 makes the call always start from its beginning.
        mp.seekTo(0); mp.start();

    }
    //segundo boton
    public void onClickImgBtn2(View view) {
        textView.setText("Canario");
        mp.reset();
        mp.release();
        // Same reset, release, create and start sequence as the first handler, with a different
        // name and sound resource.
        mp = MediaPlayer.create(this, R.raw.cantocanario);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //tercer boton
    public void onClickImgBtn3(View view) {
        textView.setText("Cabecita Negra");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.cantocabecitanegra);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //cuarto boton
    public void onClickImgBtn4(View view) {
        textView.setText("Gorrion");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.gorrioncomun);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //quinto boton
    public void onClickImgBtn5(View view) {
        textView.setText("Mirlo");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.mirlo);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //sexto boton
    public void onClickImgBtn6(View view) {
        textView.setText("Cardenal");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.cantocardenal);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //septimo boton
    public void onClickImgBtn7(View view) {
        textView.setText("Calandria");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.calandria);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //octavo boton
    public void onClickImgBtn8(View view) {
        textView.setText("Benteveo");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.venteveo);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
    //noveno boton
    public void onClickImgBtn9(View view) {
        // Last of the nine handlers; like the others it leaves mp holding the newly created
        // player.
        textView.setText("Zorzal");
        mp.reset();
        mp.release();
        mp = MediaPlayer.create(this, R.raw.zorzal);//indicamos el archivo
        mp.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp.seekTo(0); mp.start();
    }
}
