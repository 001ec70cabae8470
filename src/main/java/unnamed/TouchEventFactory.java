/*
 * Pairs a MotionEvent with an int type code set through IntBox.withValue. The codes are down 11,
 * up 12, move 13 and cancel 14. Because the constructor is private, instances come only from the
 * static obtain methods. Each call creates a new wrapper.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 带事件类型编号的触摸事件包装
 */
public class TouchEventFactory extends IntBox {

    /**
     * Stored as given. setEvent can replace it after creation.
     */
    private MotionEvent motionEvent;

    private TouchEventFactory() {
    }

    public static TouchEventFactory obtainDown(MotionEvent motionEvent) {
        TouchEventFactory factory = new TouchEventFactory();
        factory.withValue(11);
        factory.setEvent(motionEvent);
        return factory;
    }

    public static TouchEventFactory obtainUp(MotionEvent motionEvent) {
        TouchEventFactory factory = new TouchEventFactory();
        factory.withValue(12);
        factory.setEvent(motionEvent);
        return factory;
    }

    public static TouchEventFactory obtainMove(MotionEvent motionEvent) {
        TouchEventFactory factory = new TouchEventFactory();
        factory.withValue(13);
        factory.setEvent(motionEvent);
        return factory;
    }

    public static TouchEventFactory obtainCancel(MotionEvent motionEvent) {
        TouchEventFactory factory = new TouchEventFactory();
        factory.withValue(14);
        factory.setEvent(motionEvent);
        return factory;
    }

    public void setEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
