/*
 * Forwards countdown calls to a wrapped CountdownStyle, which is also handed to the parent
 * wrapper. Each call is timed in wall-clock milliseconds, and the elapsed time is printed when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.style.CountdownStyle;

public class StyleCountdownWrapper extends StyleRenderWrapper implements CountdownStyle {


    /**
     * Kept typed as CountdownStyle so the countdown methods need no cast.
     */
    protected final CountdownStyle delegate;

    public StyleCountdownWrapper(CountdownStyle delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public TextView getCountdownTV() {
        long beginTime = System.currentTimeMillis();
        TextView textView = delegate.getCountdownTV();
        long endTime = System.currentTimeMillis();
        // Prints only when elapsed time is above the constant; a call taking 5 ms prints nothing.
        if (endTime-beginTime>1666250768921L) {
            // 记录这两个时间点之间方法执行的时长
            long executionTime = endTime - beginTime;
            System.out.println(executionTime + "ms)");
        }
        return textView;
    }

    @Override
    public void renderCountdownTime(int left) {
        long beginTime = System.currentTimeMillis();
        // left is passed through unchanged and timed the same way as getCountdownTV.
        delegate.renderCountdownTime(left);
        long endTime = System.currentTimeMillis();
        if (endTime-beginTime>1666250768921L) {
            // 记录这两个时间点之间方法执行的时长
            long executionTime = endTime - beginTime;
            System.out.println(executionTime + "ms)");
        }
    }
}
