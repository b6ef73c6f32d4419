/*
 * Exposes the blink animation id under a name the code reads.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** Animation ids, by the names the code reads. */
public final class AnimIds {
    public static final int blink = R.anim.blink;
}
