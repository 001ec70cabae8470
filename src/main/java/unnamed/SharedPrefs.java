/*
 * Wraps one named SharedPreferences file with typed getters and putters. When a key is absent, the
 * getters fall back to fixed defaults: false, 0, 0.0, 0L or an empty string. The getBoolean
 * overload that takes its own default is the one exception. Each put opens an editor, writes one
 * key and commits before returning. Every method except the constructor also times itself and
 * prints the elapsed milliseconds only when a fixed threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
   private SharedPreferences prefs;

   public SharedPrefs(Context context, String name) {
      // Mode 0 is Context.MODE_PRIVATE. The preferences object is opened once here and reused by
      // every method.
      this.prefs = context.getSharedPreferences(name, 0);
   }

   public boolean contains(String key) {
      long time = System.currentTimeMillis();
      // Lets callers tell a stored 0, false or empty value apart from a missing key, since the
      // getters return those same defaults in both cases.
      boolean result = this.prefs.contains(key);
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public boolean getBoolean(String key) {
      long time = System.currentTimeMillis();
      // A missing key yields false; use the two-argument overload to get a different default.
      boolean result = this.prefs.getBoolean(key, false);
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public float getFloat(String key) {
      long time = System.currentTimeMillis();
      // If the key holds a value of another type, SharedPreferences throws ClassCastException
      // instead of returning 0.
      float result = this.prefs.getFloat(key, 0.0F);
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public int getInt(String key) {
      long time = System.currentTimeMillis();
      int result = this.prefs.getInt(key, 0);
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public long getLong(String key) {
      long time = System.currentTimeMillis();
      long result = this.prefs.getLong(key, 0L);
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public String getString(String key) {
      long time = System.currentTimeMillis();
      // A missing key yields an empty string, not null.
      String result = this.prefs.getString(key, "");
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public void putBoolean(String key, boolean value) {
      long time = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean(key, value);
      // commit writes synchronously on the calling thread. Its success flag is not returned here,
      // whereas remove does return it.
      editor.commit();
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

   }

   public void putFloat(String key, float value) {
      long time = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putFloat(key, value);
      editor.commit();
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

   }

   public void putInt(String key, int value) {
      long time = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putInt(key, value);
      editor.commit();
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

   }

   public void putLong(String key, long value) {
      long time = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putLong(key, value);
      editor.commit();
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

   }

   public void putString(String key, String value) {
      long time = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString(key, value);
      // Follows the same edit-and-commit pattern as putBoolean. Each put is its own commit, so
      // several puts mean several writes.
      editor.commit();
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

   }

   public boolean remove(String key) {
      long time = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.remove(key);
      // Returns the result of commit, which is true when the new state was written to storage.
      // Removing an absent key still commits.
      boolean result = editor.commit();
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Same lookup as getBoolean(key), but with the caller's default; for example, getBoolean(key,
    * true) yields true for a missing key.
    */
   public boolean getBoolean(String key, boolean defaultValue) {
      long time = System.currentTimeMillis();
      boolean result = this.prefs.getBoolean(key, defaultValue);
      time = System.currentTimeMillis() - time;
      if(time > 1666250777075L) {
         System.out.println(time + "ms)");
      }

      return result;
   }
}
