/*
 * Re-exports four generated R layout ids as constants; only activityDictionary is spelled
 * differently from its resource, activity_dictionary.
 */
package common;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int activityDictionary = R.layout.activity_dictionary;
    public static final int activity_reproductor_de_audio = R.layout.activity_reproductor_de_audio;
    public static final int activity_inicio = R.layout.activity_inicio;
    public static final int activity_notificaciones = R.layout.activity_notificaciones;
}
