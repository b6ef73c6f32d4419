package org.lorvomex.bibliavariasversiones;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.resources2.ColorRes;
import app.resources2.ResourceIdsA;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.MenuInicio;

/**
 * Shows the devotional site in a WebView and turns specially shaped links into native actions. The
 * media player activities take over ".mp4", ".mp3" and youtube links; text, image, audio and video
 * links become share sheets instead of being loaded in the page.
 */
public class VersiculosTodosLosDias extends AppCompatActivity {
    private WebView webView;
    private RelativeLayout loadingLayout;
    private RelativeLayout errorLayout;
    private Handler handler = new Handler();
    private RelativeLayout progressLayout;
    private BroadcastReceiver imageReceiver;
    private BroadcastReceiver audioReceiver,videoReceiver;  // Variable para controlar el BroadcastReceiver
    LinearLayout homeLayout, backLayout, forwardLayout;
    // Método para obtener la extensión del archivo a partir de la URL
    private String getFileExtension(String url) {
        // Read from the last path segment, so neither the host, a query nor the share marker
        // ends up in the file name.
        String name = url != null ? Uri.parse(url).getLastPathSegment() : null;
        return (name != null && name.lastIndexOf(".") != -1) ?
                name.substring(name.lastIndexOf(".") + 1) : "";
    }

    // Método para verificar que la URL use http o https
    private boolean isHttpUrl(String url) {
        String scheme = url != null ? Uri.parse(url).getScheme() : null;
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    // Método para verificar que una descarga terminó correctamente
    private boolean isDownloadSuccessful(DownloadManager downloadManager, long downloadId) {
        // Queries by id because the completion broadcast only says a download ended, not whether
        // it succeeded.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            // An empty cursor means the id is unknown to DownloadManager, so it counts as failed.
            if (!cursor.moveToFirst()) {
                return false;
            }
            // A missing status column (-1) also counts as failed rather than throwing on getInt.
            int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            return index != -1 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    // Método para verificar la conexión a Internet
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so null means
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // Método para cargar la página web
    private void loadPage() {
        // When offline, this returns before the client is installed and before the timeout is
        // posted. The error layout is then the only feedback, and Retry is the way out.
        if (!isNetworkAvailable()) {
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE); // Muestra el error de conexión si no hay Internet

            return;
        }

        // This replaces the plain client set in onCreate, so link interception only exists once a
        // network was available.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hiding loadingLayout also disarms the 20 s timeout below, which only fires while
                // it is still visible.
                loadingLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing shows the error; a failed image or script leaves
                // the page shown.
                if (!request.isForMainFrame()) return;
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE); // Muestra el error si hay un fallo en la página
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Order matters: the player and youtube checks run before the share markers. A
                // youtube URL ending in "#sharevideo" opens the player, not the share flow.
                if (url.endsWith(".mp4")) {
                    Intent intent = new Intent(VersiculosTodosLosDias.this, VideoActivity.class);
                    // VideoActivity reads the URL under "audioUrl", so the key must stay the same
                    // even for video.
                    intent.putExtra("audioUrl", url);  // Usamos el mismo nombre
                    startActivity(intent);
                    return true; // No cargar el enlace en el WebView
                } else if (url.endsWith(".mp3")) {
                    Intent intent = new Intent(VersiculosTodosLosDias.this, ReproductorDeAudio.class);
                    intent.putExtra("audioUrl", url);
                    startActivity(intent);
                    return true; // No cargar el enlace en el WebView
                }else if (url.contains("youtube.com")) {
                    Intent intent = new Intent(VersiculosTodosLosDias.this, ReproductorDeAudio.class);
                    intent.putExtra("audioUrl", url);
                    startActivity(intent);
                    return true;
                }
                else if (url.startsWith("whatsapp://send?text=")) {
                    // Decodificar el texto compartido
                    String sharedText = Uri.decode(url.substring("whatsapp://send?text=".length()));

                    // Compartir el texto
                    shareText(sharedText);
                    return true; // No cargar el enlace en el WebView
                }
                else if (url.endsWith("#shareimg")) {
                    // Descargar y compartir la imagen
                    shareImage(url);
                    return true; // No cargar el enlace en el WebView
                }
                else if (url.endsWith("#shareaudio")) {
                    // Descargar y compartir el audio
                    shareAudio(url);
                    return true; // No cargar el enlace en el WebView
                }else if (url.endsWith("#sharevideo")) {
                    // Descargar y compartir el video
                    shareVideo(url);
                    return true; // No cargar el enlace en el WebView
                }else {
                    // Si no es un enlace especial, cargar normalmente
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

        });

        // Always loads this category page; history and back/forward buttons work from here.
        webView.loadUrl("https://verses.devotionals.example/category/devocionales");

        // Timeout de carga
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires after 20000 ms only if the first page never reached onPageFinished and no
                // error hid the loading layout first.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    webView.stopLoading();
                }
            }
        }, 20000); // 20 segundos de timeout
    }
    /**
     * The chooser lets the user pick any app that accepts plain text, not only the one named in
     * the link scheme.
     */
    private void shareText(String text) {
        // Crear un intent para compartir texto
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Agregar el texto que se va a compartir
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        // Lanzar un chooser de opciones de compartir con un título personalizado
        startActivity(Intent.createChooser(shareIntent, "Compartir texto"));
    }
    /**
     * Downloads the linked audio into the app's external Downloads folder, then shares it through
     * FileProvider once DownloadManager reports success.
     */
    private void shareAudio(String url) {
        // Generar un nombre de archivo para el audio con la fecha y hora
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "compartir_audio_" + timeStamp + "." + getFileExtension(url);
        fileName = fileName.replace("#shareaudio", ""); // Eliminar la extensión adicional
        File audioFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // DownloadManager.Request throws IllegalArgumentException for non-http(s) URIs, so the
        // check has to come before building the request.
        if (!isHttpUrl(url)) {
            Toast.makeText(VersiculosTodosLosDias.this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
            return;
        }

        // Mostrar un ProgressDialog mientras se descarga el audio
        ProgressDialog progressDialog = new ProgressDialog(VersiculosTodosLosDias.this);
        progressDialog.setMessage("⏳ Espera, vamos a compartir el audio...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog stays up until the receiver dismisses it, so it cannot be closed by tapping
        // outside.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Crear el DownloadManager para descargar el archivo
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(audioFile));

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            // The id is captured by the receiver below and used to ignore completions of unrelated
            // downloads.
            final long downloadId = downloadManager.enqueue(request);

            // Registrar el BroadcastReceiver para saber cuando la descarga esté completa
            audioReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // ACTION_DOWNLOAD_COMPLETE is broadcast for every download on the device, so
                    // only this id is handled.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    // Requires both a successful status and the file on disk before a content URI
                    // is built.
                    if (isDownloadSuccessful(downloadManager, downloadId) && audioFile.exists()) {
                        File file = new File(Uri.parse("file://" + audioFile.getAbsolutePath()).getPath());
                        // The authority must match the FileProvider declared for this package.
                        // getUriForFile throws IllegalArgumentException if the file lies outside
                        // its configured paths.
                        Uri uri = FileProvider.getUriForFile(VersiculosTodosLosDias.this, getApplicationContext().getPackageName() + ".fileprovider", file);

                        // Compartir el archivo
                        Intent audioIntent = new Intent(Intent.ACTION_SEND);
                        audioIntent.setDataAndType(uri, "audio/*");
                        audioIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        audioIntent.putExtra(Intent.EXTRA_SUBJECT, "Biblia Hablada,🎤 escucha podcast, mensajes, reflexiones en audio. ");
                        audioIntent.putExtra(Intent.EXTRA_TEXT, "Biblia Hablada, escucha podcast, mensajes, reflexiones en audio. : https://play.google.com/store/apps/details?id=" + getPackageName());
                        // The read grant lets the chosen app open the content URI without storage
                        // permission.
                        audioIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(audioIntent, "Compartir audio"));

                        progressDialog.dismiss();

                        // Desregistrar el receptor si ya no es necesario
                        unregisterReceiver(audioReceiver);
                        // Clearing the field after unregistering stops onDestroy from
                        // unregistering the same receiver again, which would throw
                        // IllegalArgumentException.
                        audioReceiver = null;
                    } else {
                        Toast.makeText(VersiculosTodosLosDias.this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }
            };

            // Registrar el BroadcastReceiver
            registerReceiver(audioReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        }
    }

    /**
     * Same flow as shareAudio, for images: validate the URL, download into app storage, then share
     * once this download id completes successfully.
     */
    private void shareImage(String url) {
        // Generar un nombre de archivo con la fecha y hora actual
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "compartir_img_" + timeStamp + "." + getFileExtension(url);
        fileName = fileName.replace("#shareimg", ""); // Eliminar la extensión adicional
        File img = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (!isHttpUrl(url)) {
            Toast.makeText(VersiculosTodosLosDias.this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
            return;
        }

        // Mostrar un ProgressDialog mientras se descarga la imagen
        ProgressDialog progressDialog = new ProgressDialog(VersiculosTodosLosDias.this);
        progressDialog.setMessage("⏳ Espera, vamos a compartir la Imagén...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(img));

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            final long downloadId = downloadManager.enqueue(request);

            // Registrar el BroadcastReceiver para descargar imagen
            imageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    if (isDownloadSuccessful(downloadManager, downloadId) && img.exists()) {
                        File file = new File(Uri.parse("file://" + img.getAbsolutePath()).getPath());
                        Uri uri = FileProvider.getUriForFile(VersiculosTodosLosDias.this, getApplicationContext().getPackageName() + ".fileprovider", file);

                        // Compartir imagen descargada
                        Intent imgIntent = new Intent(Intent.ACTION_SEND);
                        imgIntent.setDataAndType(uri, "image/*");
                        imgIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        imgIntent.putExtra(Intent.EXTRA_SUBJECT, "Una imagén con versos biblícos de Bendición");
                        imgIntent.putExtra(Intent.EXTRA_TEXT, "Una imagén con versos biblícos de Bendición: https://play.google.com/store/apps/details?id=" + getPackageName());
                        imgIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(imgIntent, "Compartir imagen"));

                        progressDialog.dismiss(); // Ocultar el ProgressDialog

                        // Desregistrar el receptor si ya no es necesario
                        unregisterReceiver(imageReceiver);
                        imageReceiver = null;
                    } else {
                        Toast.makeText(VersiculosTodosLosDias.this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss(); // Ocultar el ProgressDialog en caso de error
                    }
                }
            };

            // Registrar el BroadcastReceiver para escuchar cuando termine la descarga
            registerReceiver(imageReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        }
    }

    /**
     * Same flow as shareAudio, for video files, using videoReceiver.
     */
    private void shareVideo(String url) {
        // Generar un nombre de archivo para el video con la fecha y hora
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "compartir_video_" + timeStamp + "." + getFileExtension(url);
        fileName = fileName.replace("#sharevideo", ""); // Eliminar la extensión adicional
        File videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (!isHttpUrl(url)) {
            Toast.makeText(VersiculosTodosLosDias.this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
            return;
        }

        // Mostrar un ProgressDialog mientras se descarga el video
        ProgressDialog progressDialog = new ProgressDialog(VersiculosTodosLosDias.this);
        progressDialog.setMessage("⏳ Espera, vamos a compartir el video...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Crear el DownloadManager para descargar el archivo de video
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(videoFile));

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            final long downloadId = downloadManager.enqueue(request);

            // Registrar el BroadcastReceiver para saber cuando la descarga esté completa
            videoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    if (isDownloadSuccessful(downloadManager, downloadId) && videoFile.exists()) {
                        File file = new File(Uri.parse("file://" + videoFile.getAbsolutePath()).getPath());
                        Uri uri = FileProvider.getUriForFile(VersiculosTodosLosDias.this, getApplicationContext().getPackageName() + ".fileprovider", file);

                        // Compartir el archivo
                        Intent videoIntent = new Intent(Intent.ACTION_SEND);
                        videoIntent.setDataAndType(uri, "video/*");
                        videoIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        videoIntent.putExtra(Intent.EXTRA_SUBJECT, "🎥 un video preparado especialmente para ti");
                        videoIntent.putExtra(Intent.EXTRA_TEXT, "🎥 un video preparado especialmente para ti: https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(videoIntent, "Compartir video"));

                        progressDialog.dismiss();

                        // Desregistrar el receptor si ya no es necesario
                        unregisterReceiver(videoReceiver);
                        videoReceiver = null;
                    } else {
                        Toast.makeText(VersiculosTodosLosDias.this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }
            };

            // Registrar el BroadcastReceiver
            registerReceiver(videoReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        }
    }

    @Override
    public void onBackPressed() {

        // Si WebView puede retroceder, muestra la página anterior, de lo contrario vuelve al menú de inicio
        if (webView.canGoBack()) {
            webView.goBack();
            errorLayout.setVisibility(View.GONE);  // Ocultar layout de error si estaba visible
        } else {
            // Si no puede retroceder, regresa al menú de inicio
            Intent intent = new Intent(this, MenuInicio.class);
            startActivity(intent);
            finish(); // Termina la actividad actual
        }
    }

    /**
     * Sets up the views, then calls loadPage. The loading layout must be visible before loadPage
     * so the timeout can detect a stalled load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configura el layout para la actividad
        setContentView(ResourceIdsA.activity_versiculos_todos_los_dias);

        // Obtiene la referencia de la ventana de la actividad
        Window window = getWindow();

        // Agrega la bandera para permitir establecer el color de la barra de estado
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Establece el color de la barra de estado
        window.setStatusBarColor(ContextCompat.getColor(this,ColorRes.status_bar_versiculos ));

        // Referencias a los elementos de la UI
        homeLayout = findViewById(ViewIds.home_button);
        backLayout = findViewById(ViewIds.back_button);
        forwardLayout = findViewById(ViewIds.forward_button);
        loadingLayout = findViewById(ViewIds.loading_layout);
        progressLayout = findViewById(ViewIds.progress_layout);
        // Starts visible; onPageFinished, onReceivedError or the timeout hide it.
        loadingLayout.setVisibility(View.VISIBLE);

        errorLayout = findViewById(ViewIds.error_layout);
        errorLayout.setVisibility(View.GONE);


        // Configura el botón "Reintentar" en la interfaz de error
        Button retryButton = findViewById(ViewIds.retry_button);

        // Retry restarts the whole activity, which rechecks the network and re-arms the timeout
        // from a fresh state.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VersiculosTodosLosDias.this, VersiculosTodosLosDias.class);
                startActivity(intent);
                finish(); // Finalizar la actividad actual
            }
        });

        // Configura el botón que abre el sitio web
        ImageView logoButton = findViewById(ViewIds.site_logo);
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://devotionals.example"; // URL de la página web
                Intent siteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(siteIntent);
            }
        });

        // Inicializa el WebView y carga la página indicada

        webView = findViewById(ViewIds.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load goes to the network, so the page is never served from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Placeholder client; loadPage replaces it when a network is available.
        webView.setWebViewClient(new WebViewClient());
        loadPage();

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent siguientePag = new Intent(getApplicationContext(), MenuInicio.class);
                startActivity(siguientePag);
                finish(); // Finaliza la actividad actual

            }
        });

        // Configura la acción del botón de retroceso del WebView
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With empty history this does nothing, unlike the system back key, which leaves
                // for MenuInicio.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        // Configura la acción del botón de avance del WebView
        forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });
    }

    /**
     * Unregisters any receiver whose download has not yet completed successfully. Those receivers
     * still hold this activity and its dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Desregistrar el BroadcastReceiver si no es null
        if (imageReceiver != null) {
            // Fields are nulled after a successful share, so a receiver that already unregistered
            // itself is skipped here.
            unregisterReceiver(imageReceiver);
            imageReceiver = null;  // Asegurar que no se pueda reutilizar.
        }   if (videoReceiver != null) {
            unregisterReceiver(videoReceiver);
            videoReceiver = null;  // Asegurar que no se pueda reutilizar.
        }   if (audioReceiver != null) {
            unregisterReceiver(audioReceiver);
            audioReceiver = null;  // Asegurar que no se pueda reutilizar.
        }
    }
}
