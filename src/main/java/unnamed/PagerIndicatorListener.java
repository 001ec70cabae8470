/*
 * Receives pager scroll-state, scroll-offset and selection callbacks, plus a list of PositionData
 * entries.
 */
package unnamed;

import java.util.List;

public interface PagerIndicatorListener {
   void onPageScrollStateChanged(int state);

   void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

   void onPageSelected(int position);

   void onPositionDataProvide(List<PositionData> dataList);
}
