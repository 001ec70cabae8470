/*
 * Assembles one ad event as JSON. createFromAd turns an AdRecord into an event-info object and an
 * ext object, and toJson wraps them with the id, type, creation time, debug details and app info.
 * All stored parts are fixed by the end of construction, so toJson only reads them. Each group of
 * puts runs inside a catch that swallows any error, which leaves a partly filled object instead of
 * throwing.
 */
package unnamed;

import com.bytedance.applog.AppLog;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public final class AdEventLog {
   private JSONObject eventInfo;
   private JSONObject debugInfo;
   private String eventType;
   private JSONObject userInfo;
   /**
    * Set at construction as epoch milliseconds in decimal text, so the event time reflects when
    * the log was created, not when toJson runs.
    */
   private String eventTime = "" + System.currentTimeMillis();
   private String eventId;
   private JSONObject eventExt;

   private AdEventLog() {
      // Debug info is captured once here, before create fills in the other fields.
      this.debugInfo = this.buildDebugInfo();
   }

   public static AdEventLog create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
      AdEventLog log = new AdEventLog();
      log.eventId = eventId;
      log.eventType = eventType;
      log.eventInfo = eventInfo;
      log.eventExt = eventExt;
      log.userInfo = userInfo;
      return log;
   }

   public static AdEventLog createFromAd(AdRecord record) {
      // The event type is always "ad" and user info is null; buildEventInfo also logs the object
      // it builds, as a side effect.
      return create(record.getEventId(), "ad", buildEventInfo(record), buildEventExt(record), null);
   }

   private JSONObject buildDebugInfo() {
      JSONObject json = new JSONObject();

      try {
         // 1 when AppContextHolder reports that it is initialized, otherwise 0.
         json.put("is_debug", AppContextHolder.isInitialized()?1:0);
         json.put("self_aid", SdkConstants.SELF_AID);
         json.put("host_aid", AppLog.getAid());
      } catch (Throwable ignored) {
         ;
      }

      return json;
   }

   private static JSONObject buildEventInfo(AdRecord record) {
      JSONObject json = new JSONObject();

      try {
         json.put("statisticssdk_ad_id", record.getAdId());
         json.put("ad_placement_id", record.getPlacementId());
         // Nullable text fields are written as "" so the key stays present. if_price maps a
         // Boolean to 1 or 0 (TRUE gives 1) and a null to "".
         json.put("ad_operate", record.getAdOperate() == null?"":record.getAdOperate());
         json.put("ad_type", record.getAdType());
         json.put("ad_resource_type", record.getResourceType());
         json.put("ad_adn", record.getAdn() == null?"":record.getAdn());
         json.put("if_price", record.getIfPrice() == null?"":Integer.valueOf(record.getIfPrice().booleanValue()?1:0));
         json.put("ad_price", record.getPrice());
         json.put("ad_union_type", record.getUnionType() == null?"":record.getUnionType());
         json.put("ad_third_sdk_version", record.getThirdSdkVersion());
         json.put("statisticssdk_first_channel", record.getFirstChannel() != null?record.getFirstChannel():"");
         json.put("statisticssdk_second_channel", record.getSecondChannel());
      } catch (Exception ignored) {
         ;
      }

      StatsLogger.log("UROIStatsSdk", "onAdEvent", json);
      return json;
   }

   // Merges the ad's own ext params with the globally provided extra params.
   private static JSONObject buildEventExt(AdRecord record) {
      // Ad params are copied first and global params second, so when both share a key the global
      // value replaces the ad's value.
      Map<String, Object> adParams = record.getExtParams();
      Map globalParams = ExtraParamsProvider.getExtraParams();
      JSONObject json = new JSONObject();

      try {
         if(adParams != null && adParams.size() > 0) {
            Iterator<Entry<String, Object>> adIterator = adParams.entrySet().iterator();

            while(adIterator.hasNext()) {
               Entry<String, Object> entry = adIterator.next();
               json.put(entry.getKey(), entry.getValue());
            }
         }
      } catch (Throwable ignored) {
         ;
      }

      // A separate try block lets the global params still be copied if the ad params loop fails.
      try {
         if(globalParams != null && globalParams.size() > 0) {
            Iterator globalIterator = globalParams.entrySet().iterator();

            while(globalIterator.hasNext()) {
               Entry entry = (Entry)globalIterator.next();
               // A non-String key throws ClassCastException, which is caught below; this stops the
               // copy of the remaining global entries.
               json.put((String)entry.getKey(), entry.getValue());
            }
         }
      } catch (Throwable ignored) {
         ;
      }

      return json;
   }

   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         json.put("event_id_cp", this.eventId);
         json.put("event_type", this.eventType);
         json.put("event_info", this.eventInfo);
         json.put("event_ext", this.eventExt);
         json.put("user_info", this.userInfo);
         json.put("event_time", this.eventTime);
         json.put("debug_info", this.debugInfo);
         // App info is fetched on every toJson call rather than stored with the event.
         json.put("app_info", AppInfo2.getAppInfo());
      } catch (Throwable ignored) {
         ;
      }

      return json;
   }
}
