/*
 * Holds display options for a content view: visibility flags for play, title, bottom, close and
 * detail close, a detail dark mode, a detail ad bottom offset, a content id and four listeners.
 * Instances come only from ContentDisplayConfigBuilder.build, because the constructor is private.
 * build copies each builder field in through the public static setters, which take the target
 * config and return the written value; the same setters can also change a config after it is
 * built. Every getter, setter and builder method wraps its single read or write in an elapsed-time
 * check that prints only when a fixed threshold is exceeded.
 */
package unnamed;

public final class ContentDisplayConfig {
   private boolean playVisibility;
   private String contentId;
   private boolean titleVisibility;
   private ContentLoadListener listener;
   private boolean detailDarkMode;
   private boolean closeVisibility;
   private VideoExpandListener videoExpandListener;
   private ClickListener clickListener;
   private VideoAdExpandListener videoADExpandListener;
   private boolean detailCloseVisibility;
   /**
    * Stays 0 unless the builder's detailAdBottomOffset was called, because the builder field has
    * no initializer.
    */
   private int detailAdBottomOffset;
   private boolean bottomVisibility;

   /**
    * Static, so it acts on whichever config is passed in. It writes the field and echoes the value
    * back; a null config throws NullPointerException.
    */
   public static boolean setDetailDarkMode(ContentDisplayConfig config, boolean value) {
      // The elapsed milliseconds around the store are compared to a fixed threshold. When the
      // threshold is exceeded, the printed line holds the number followed by "ms)". The same
      // pattern recurs in every accessor below.
      long time = System.currentTimeMillis();
      config.detailDarkMode = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Called by build with the builder's value, which defaults to true.
    */
   public static boolean setPlayVisibility(ContentDisplayConfig config, boolean value) {
      long time = System.currentTimeMillis();
      config.playVisibility = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Receives the builder's titleVisibility, which is true unless changed.
    */
   public static boolean setTitleVisibility(ContentDisplayConfig config, boolean value) {
      long time = System.currentTimeMillis();
      config.titleVisibility = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Receives the builder's bottomVisibility, which is true unless changed.
    */
   public static boolean setBottomVisibility(ContentDisplayConfig config, boolean value) {
      long time = System.currentTimeMillis();
      config.bottomVisibility = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Receives the builder's closeVisibility, which is true unless changed.
    */
   public static boolean setCloseVisibility(ContentDisplayConfig config, boolean value) {
      long time = System.currentTimeMillis();
      config.closeVisibility = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Receives the builder's detailCloseVisibility, which is true unless changed.
    */
   public static boolean setDetailCloseVisibility(ContentDisplayConfig config, boolean value) {
      long time = System.currentTimeMillis();
      config.detailCloseVisibility = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * The only way to get a builder, since the builder's constructor is private. The content id
    * passed here is final in the builder and is copied into each config that builder builds.
    */
   public static ContentDisplayConfig.ContentDisplayConfigBuilder newBuilder(String contentId) {
      long time = System.currentTimeMillis();
      ContentDisplayConfig.ContentDisplayConfigBuilder builder = new ContentDisplayConfig.ContentDisplayConfigBuilder(contentId);
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return builder;
   }

   /**
    * Null when the builder never received a click listener.
    */
   public ClickListener getClickListener() {
      long time = System.currentTimeMillis();
      ClickListener result = this.clickListener;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Returns whatever newBuilder received, null included, unless setContentId has replaced it
    * since.
    */
   public String getContentId() {
      long time = System.currentTimeMillis();
      String result = this.contentId;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * 0 by default; the value is stored exactly as given, with no range check.
    */
   public int getDetailAdBottomOffset() {
      long time = System.currentTimeMillis();
      int result = this.detailAdBottomOffset;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770747L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * The load callback from the builder, or null if none was set.
    */
   public ContentLoadListener getListener() {
      long time = System.currentTimeMillis();
      ContentLoadListener result = this.listener;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Null unless set through the builder or through setVideoADExpandListener.
    */
   public VideoAdExpandListener getVideoADExpandListener() {
      long time = System.currentTimeMillis();
      VideoAdExpandListener result = this.videoADExpandListener;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Null unless set through the builder or through setVideoExpandListener.
    */
   public VideoExpandListener getVideoExpandListener() {
      long time = System.currentTimeMillis();
      VideoExpandListener result = this.videoExpandListener;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * True unless the builder or setBottomVisibility set it to false.
    */
   public boolean isBottomVisibility() {
      long time = System.currentTimeMillis();
      boolean result = this.bottomVisibility;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public boolean isCloseVisibility() {
      long time = System.currentTimeMillis();
      boolean result = this.closeVisibility;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770747L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Reads the flag written by build or by setDetailCloseVisibility.
    */
   public boolean isDetailCloseVisibility() {
      long time = System.currentTimeMillis();
      boolean result = this.detailCloseVisibility;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770747L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * False by default; it is the only flag with that default.
    */
   public boolean isDetailDarkMode() {
      long time = System.currentTimeMillis();
      boolean result = this.detailDarkMode;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770747L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   public boolean isPlayVisibility() {
      long time = System.currentTimeMillis();
      boolean result = this.playVisibility;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770747L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Reads the flag written by build or by setTitleVisibility.
    */
   public boolean isTitleVisibility() {
      long time = System.currentTimeMillis();
      boolean result = this.titleVisibility;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770747L) {
         System.out.println(time + "ms)");
      }

      return result;
   }

   /**
    * Private, so outside code obtains instances only through the builder.
    */
   private ContentDisplayConfig() {
   }

   /**
    * In the builder the id is final, but this setter can replace the id of an existing config.
    */
   public static String setContentId(ContentDisplayConfig config, String value) {
      long time = System.currentTimeMillis();
      config.contentId = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   public static VideoAdExpandListener setVideoADExpandListener(ContentDisplayConfig config, VideoAdExpandListener value) {
      long time = System.currentTimeMillis();
      config.videoADExpandListener = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   public static VideoExpandListener setVideoExpandListener(ContentDisplayConfig config, VideoExpandListener value) {
      long time = System.currentTimeMillis();
      config.videoExpandListener = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   public static ContentLoadListener setListener(ContentDisplayConfig config, ContentLoadListener value) {
      long time = System.currentTimeMillis();
      config.listener = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   public static ClickListener setClickListener(ContentDisplayConfig config, ClickListener value) {
      long time = System.currentTimeMillis();
      config.clickListener = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Any int is accepted, negative values included.
    */
   public static int setDetailAdBottomOffset(ContentDisplayConfig config, int value) {
      long time = System.currentTimeMillis();
      config.detailAdBottomOffset = value;
      time = System.currentTimeMillis() - time;
      if(time > 1666250770746L) {
         System.out.println(time + "ms)");
      }

      return value;
   }

   /**
    * Collects options before build. The visibility flags start true, dark mode starts false, the
    * offset starts at 0 and the listeners start null.
    */
   public static class ContentDisplayConfigBuilder {
      private ContentLoadListener listener;
      private VideoExpandListener videoExpandListener;
      /**
       * With these defaults, newBuilder(id).build() gives a config with play, title, bottom, close
       * and detail close all true and dark mode false.
       */
      private boolean playVisibility = true;
      private ClickListener clickListener;
      private boolean titleVisibility = true;
      private boolean bottomVisibility = true;
      private boolean closeVisibility = true;
      private boolean detailDarkMode = false;
      private boolean detailCloseVisibility = true;
      private int detailAdBottomOffset;
      /**
       * Set once by the private constructor and never changed by the builder.
       */
      private final String contentId;
      private VideoAdExpandListener videoADExpandListener;

      /**
       * Returns this so calls can chain, as in newBuilder(id).bottomVisibility(false).build().
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder bottomVisibility(boolean value) {
         long time = System.currentTimeMillis();
         this.bottomVisibility = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Each call makes a fresh config from the builder's current values, so one builder can
       * produce several configs. Later builder calls don't reach configs already built, but
       * listener objects are shared by reference.
       */
      public ContentDisplayConfig build() {
         long time = System.currentTimeMillis();
         // The private constructor is reachable because this class is nested inside
         // ContentDisplayConfig.
         ContentDisplayConfig config = new ContentDisplayConfig();
         // The copies go through the static setters, so each one also runs the timing check. Their
         // order has no effect, since each writes a different field.
         ContentDisplayConfig.setListener(config, this.listener);
         ContentDisplayConfig.setClickListener(config, this.clickListener);
         ContentDisplayConfig.setPlayVisibility(config, this.playVisibility);
         ContentDisplayConfig.setTitleVisibility(config, this.titleVisibility);
         ContentDisplayConfig.setBottomVisibility(config, this.bottomVisibility);
         ContentDisplayConfig.setCloseVisibility(config, this.closeVisibility);
         ContentDisplayConfig.setDetailCloseVisibility(config, this.detailCloseVisibility);
         ContentDisplayConfig.setDetailAdBottomOffset(config, this.detailAdBottomOffset);
         ContentDisplayConfig.setDetailDarkMode(config, this.detailDarkMode);
         ContentDisplayConfig.setContentId(config, this.contentId);
         ContentDisplayConfig.setVideoADExpandListener(config, this.videoADExpandListener);
         ContentDisplayConfig.setVideoExpandListener(config, this.videoExpandListener);
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return config;
      }

      /**
       * Stores the click callback; passing null clears one set earlier.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder clickListener(ClickListener value) {
         long time = System.currentTimeMillis();
         this.clickListener = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Overrides the default of true for closeVisibility.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder closeVisibility(boolean value) {
         long time = System.currentTimeMillis();
         this.closeVisibility = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Stored without validation; build copies it as is.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder detailAdBottomOffset(int value) {
         long time = System.currentTimeMillis();
         this.detailAdBottomOffset = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Overrides the default of true for detailCloseVisibility.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder detailCloseVisibility(boolean value) {
         long time = System.currentTimeMillis();
         this.detailCloseVisibility = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * The only builder flag whose default is false.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder detailDarkMode(boolean value) {
         long time = System.currentTimeMillis();
         this.detailDarkMode = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Becomes the value the config returns from getListener; a later call replaces an earlier
       * one.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder listener(ContentLoadListener value) {
         long time = System.currentTimeMillis();
         this.listener = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Overrides the default of true for playVisibility.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder playVisibility(boolean value) {
         long time = System.currentTimeMillis();
         this.playVisibility = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Overrides the default of true for titleVisibility.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder titleVisibility(boolean value) {
         long time = System.currentTimeMillis();
         this.titleVisibility = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Kept apart from videoExpandListener; build copies each listener into its own field.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder videoADExpandListener(VideoAdExpandListener value) {
         long time = System.currentTimeMillis();
         this.videoADExpandListener = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Calling it again replaces the earlier listener.
       */
      public ContentDisplayConfig.ContentDisplayConfigBuilder videoExpandListener(VideoExpandListener value) {
         long time = System.currentTimeMillis();
         this.videoExpandListener = value;
         time = System.currentTimeMillis() - time;
         if(time > 1666250770757L) {
            System.out.println(time + "ms)");
         }

         return this;
      }

      /**
       * Private; reached only through ContentDisplayConfig.newBuilder.
       */
      private ContentDisplayConfigBuilder(String contentId) {
         this.contentId = contentId;
      }
   }
}
