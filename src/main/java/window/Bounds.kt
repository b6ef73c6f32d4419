/*
 * Holds a rectangle as four fixed edges and converts to and from android Rect. Width and height
 * are the differences between opposite edges, and equality and hashing use all four edges.
 */
package window

import android.graphics.Rect

class Bounds {
    private val right: Int
    private val bottom: Int
    val top: Int
    val left: Int

    constructor(rect: Rect) : this(
        left = rect.left,
        top = rect.top,
        right = rect.right,
        bottom = rect.bottom)


    constructor(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }
    fun getHeight(): Int {
        return bottom - top
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    fun getWidth(): Int {
        return right - left
    }

    /**
     * Empty only when width and height are both zero, so a 0×5 bounds is not empty.
     */
    val isEmpty: Boolean
        get() {
            if (getHeight() == 0 && getWidth() == 0) {
                return true
            }
            return false
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The other object must be exactly Bounds, so a subclass never compares equal.
        if (other?.javaClass != Bounds::class.java) {
            return false
        }
        val otherBounds = other as Bounds
        if (this.left != otherBounds.left) {
            return false
        }
        if (this.top != otherBounds.top) {
            return false
        }
        if (this.right != otherBounds.right) {
            return false
        }
        if (this.bottom != otherBounds.bottom) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same four edges as equals. For (1,2,3,4) this gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((this.left * 31) + this.top) * 31 + this.right) * 31 + this.bottom
    }

    override fun toString(): String {
        return Bounds::class.java.simpleName + " { [" + this.left + "," + this.top + "," + this.right + "," + this.bottom + "] }"
    }
}
