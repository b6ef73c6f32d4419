package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Colour ids, by the names the code reads. */
public final class ColorRes {
    public static final int status_bar_notificaciones = R.color.status_bar_notificaciones;
}
