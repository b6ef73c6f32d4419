package app.ads;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Navigator {
    // Variable de clase para almacenar la única instancia de la clase
    private static Navigator instance = null;

    /**
     * Creates the one shared instance on the first call and returns it afterwards.
     */
    public static Navigator getInstance() {
        // Verifica si la instancia ya existe, si no, la crea
        if (instance == null)
            instance = new Navigator();
        return instance;
    }

    /**
     * The target activity reads the "index" extra. Finishing after startActivity drops the caller
     * from the back stack.
     */
    public void startWithIndex(Activity initial_activity, Class final_activity, String index, boolean finish_initial_activity) {
        Intent intent = new Intent(initial_activity, final_activity);
        intent.putExtra("index", index); // Adjunta el índice al Intent.
        initial_activity.startActivity(intent); // Inicia la actividad con el Intent.
        if (finish_initial_activity)
            initial_activity.finish(); // Finaliza la actividad actual si es necesario.
    }


    public void start(Activity initial_activity, Class final_activity, boolean finish_initial_activity) {
        Intent intent = new Intent(initial_activity, final_activity); // Crea un Intent.
        initial_activity.startActivity(intent); // Inicia la actividad con el Intent.
        if (finish_initial_activity)
            initial_activity.finish(); // Finaliza la actividad actual si es necesario.
    }

    /**
     * The target reads the extras "score", "wrong_ans", "skip", "index" and "item". arrayResults
     * must hold Parcelable elements, because it is put as a parcelable list.
     */
    public void startWithResults(Activity initial_activity, Class final_activity, int correct, int incorrect, int skip, String indexString, ArrayList arrayResults, boolean finish_initial_activity) {
        Intent intent = new Intent(initial_activity, final_activity); // Crea un Intent.
        intent.putExtra("score", correct);
        intent.putExtra("wrong_ans",incorrect);
        intent.putExtra("skip",skip);
        intent.putExtra("index", indexString); // Adjunta el índice al Intent.
        intent.putParcelableArrayListExtra("item",arrayResults);
        initial_activity.startActivity(intent); // Inicia la actividad con el Intent.
        if (finish_initial_activity)
            initial_activity.finish(); // Finaliza la actividad actual si es necesario.
    }


}
