/*
 * Forwards touches that fall outside a dialog's content area to the dialog. On each touch the
 * content bounds are rebuilt from the content view's position and size plus offsets taken from the
 * rectangle given at construction. An outside touch is copied, rewritten into an event the dialog
 * can treat as outside, and passed to Dialog.onTouchEvent.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 将落在对话框内容区域之外的触摸事件转交给对话框处理。
 */
public class DialogOutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int offsetLeft;
    private final int offsetTop;
    private final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect targetRect) {
        this.dialog = dialog;
        // 内容区域的左侧和顶部偏移量取自传入的矩形
        this.offsetLeft = targetRect.left;
        this.offsetTop = targetRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    /**
     判断触摸点是否在内容区域之外，若在之外则把事件交给对话框。
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The touched view must contain android.R.id.content; otherwise contentView is null and
        // the next line throws.
        final View contentView = view.findViewById(android.R.id.content);
        final int left = offsetLeft + contentView.getLeft();
        final int right = left + contentView.getWidth();
        final int top = offsetTop + contentView.getTop();
        // For example, offsetLeft 10 with a content left of 5 and a width of 100 gives a
        // horizontal range of 15 to 115, so a touch at x 120 counts as outside.
        final int bottom = top + contentView.getHeight();
        
        final RectF targetRect = new RectF(left, top, right, bottom);
        if (targetRect.contains(motionEvent.getX(), motionEvent.getY())) {
            // 触摸落在内容区域内，不处理。
            return false;
        }
        // 触摸落在内容区域之外。
        
        MotionEvent outsideTouch = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideTouch.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // P 之前的系统：改为发送位于窗口之外的按下事件
            outsideTouch.setAction(MotionEvent.ACTION_DOWN);
            int slop = touchSlop;
            // With a slop of 16 the event moves to (-17, -17), beyond the window's top-left corner
            // by more than the slop; here every outside event, including a move or an up, reaches
            // the dialog as this down.
            outsideTouch.setLocation(-(slop + 1), -(slop + 1));
        }
        
        view.performClick();
        return dialog.onTouchEvent(outsideTouch);
    }
}
