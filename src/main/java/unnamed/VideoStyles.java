/*
 * String constants naming ad layout styles: other, horizontal or vertical video, three, small or
 * big image.
 */
package unnamed;

public interface VideoStyles
{
    String OTHER = "other";
    String HORIZONTAL_VIDEO = "horizontal_video";
    String VERTICAL_VIDEO = "vertical_video";
    String THREE_IMAGE = "three_image";
    String SMALL_IMAGE = "small_image";
    String BIG_IMAGE = "big_image";
}
