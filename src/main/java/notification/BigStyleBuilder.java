/*
 * Fills a push notification's RemoteViews according to the style fixed at construction. In style
 * 0, contentView shows a banner picture and bigContentView can show an expandable picture. Style 1
 * builds a big-image bigContentView, and any other value builds a big-text one. Every branch first
 * needs MinSdkChecker.isSupportNotificationBuild(), and images come from ImageLoader.load on URLs
 * in the message's notification style.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import pushres.PushRes;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public final class BigStyleBuilder extends StyleBuilder {
   /**
    * Chooses the branch of apply: 0, 1, or any other value.
    */
   public final int style;

   public BigStyleBuilder(Context context, PushNotificationBuilder builder, int style) {
      super(context, builder, 2);
      this.style = style;
   }

   @Override
   public final void apply(Notification notification, MessageV3 push, PendingIntent clickIntent) {
      Context context;
      RemoteViews bigView;
      switch (this.style) {
         case 0:
            // In every branch, nothing on the notification changes unless
            // MinSdkChecker.isSupportNotificationBuild() returns true. This one also needs a style.
            if (MinSdkChecker.isSupportNotificationBuild() && push.getNotificationStyle() != null) {
               // If the banner cannot be loaded or the builder is disabled, the notification is
               // left unchanged.
               Bitmap bannerBitmap = ImageLoader.load(push.getNotificationStyle().getBannerImageUrl());
               if (!this.isDisabled() && bannerBitmap != null) {
                  context = (Context) this.context;
                  bigView = new RemoteViews(context.getPackageName(), PushRes.getLayout(context));
                  bigView.setImageViewBitmap(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_pure_bigview_banner", "id"), bannerBitmap);
                  io.flutter.plugins.camerax.b_2.y(context);
                  // 8 and 0 are View.GONE and View.VISIBLE, so the collapsed view shows only the
                  // banner area. The expandable view below reverses both.
                  bigView.setViewVisibility(io.flutter.plugins.camerax.b_2.x(context, "push_pure_bigview_expanded", "id"), 8);
                  io.flutter.plugins.camerax.b_2.y(context);
                  bigView.setViewVisibility(io.flutter.plugins.camerax.b_2.x(context, "push_pure_bigview_banner", "id"), 0);
                  // contentView is replaced even when the expandable picture later fails to load,
                  // in which case bigContentView stays as it was.
                  notification.contentView = bigView;
                  // The expandable picture is added only when the inner style code equals
                  // EXPANDABLE_PIC's code.
                  if (push.getNotificationStyle().getInnerStyle() == InnerStyleLayout.EXPANDABLE_PIC.getCode()) {
                     Bitmap expandableBitmap = ImageLoader.load(push.getNotificationStyle().getExpandableImageUrl());
                     if (!this.isDisabled() && expandableBitmap != null) {
                        RemoteViews expandableView = new RemoteViews(context.getPackageName(), PushRes.getLayout(context));
                        expandableView.setImageViewBitmap(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_pure_bigview_expanded", "id"), expandableBitmap);
                        io.flutter.plugins.camerax.b_2.y(context);
                        expandableView.setViewVisibility(io.flutter.plugins.camerax.b_2.x(context, "push_pure_bigview_expanded", "id"), 0);
                        io.flutter.plugins.camerax.b_2.y(context);
                        expandableView.setViewVisibility(io.flutter.plugins.camerax.b_2.x(context, "push_pure_bigview_banner", "id"), 8);
                        notification.bigContentView = expandableView;
                        // The push_pure_close element is made visible and given clickIntent only
                        // when the advertisement option carries a non-empty install package.
                        if (push.getAdvertisementOption() != null && !TextUtils.isEmpty(push.getAdvertisementOption().getAdInstallPackage())) {
                           expandableView.setViewVisibility(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_pure_close", "id"), 0);
                           io.flutter.plugins.camerax.b_2.y(context);
                           expandableView.setOnClickPendingIntent(io.flutter.plugins.camerax.b_2.x(context, "push_pure_close", "id"), clickIntent);
                        }
                     }
                  }
               }
            }
            break;
         case 1:
            if (MinSdkChecker.isSupportNotificationBuild()) {
               context = (Context) this.context;
               // Title and content text are set, and the date view's setTime gets the current
               // wall-clock time.
               bigView = new RemoteViews(context.getPackageName(), com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_expandable_big_image_notification", "layout"));
               bigView.setTextViewText(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_big_notification_title", "id"), push.getTitle());
               io.flutter.plugins.camerax.b_2.y(context);
               bigView.setTextViewText(io.flutter.plugins.camerax.b_2.x(context, "push_big_notification_content", "id"), push.getContent());
               io.flutter.plugins.camerax.b_2.y(context);
               bigView.setLong(io.flutter.plugins.camerax.b_2.x(context, "push_big_notification_date", "id"), "setTime", System.currentTimeMillis());
               this.applyCommon(bigView, push);
               // When the notification style is null or the builder is disabled,
               // push_big_bigview_defaultView keeps whatever visibility the layout gives it.
               if (push.getNotificationStyle() != null && !this.isDisabled()) {
                  if (!TextUtils.isEmpty(push.getNotificationStyle().getExpandableImageUrl())) {
                     Bitmap expandableBitmap = ImageLoader.load(push.getNotificationStyle().getExpandableImageUrl());
                     if (expandableBitmap != null) {
                        // The image view is shown only when the URL is non-empty and the bitmap
                        // loads. Both failure cases hide it.
                        bigView.setViewVisibility(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_big_bigview_defaultView", "id"), 0);
                        io.flutter.plugins.camerax.b_2.y(context);
                        bigView.setImageViewBitmap(io.flutter.plugins.camerax.b_2.x(context, "push_big_bigview_defaultView", "id"), expandableBitmap);
                     } else {
                        bigView.setViewVisibility(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_big_bigview_defaultView", "id"), 8);
                     }
                  } else {
                     bigView.setViewVisibility(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_big_bigview_defaultView", "id"), 8);
                  }
               }

               // Unlike style 0, bigContentView is assigned whether or not an image was loaded.
               notification.bigContentView = bigView;
            }
            break;
         default:
            if (MinSdkChecker.isSupportNotificationBuild()) {
               context = (Context) this.context;
               // The big-text layout gets a title and date but no content text. The expandable
               // text is the only body it can show.
               bigView = new RemoteViews(context.getPackageName(), com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_expandable_big_text_notification", "layout"));
               bigView.setTextViewText(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_big_notification_title", "id"), push.getTitle());
               io.flutter.plugins.camerax.b_2.y(context);
               bigView.setLong(io.flutter.plugins.camerax.b_2.x(context, "push_big_notification_date", "id"), "setTime", System.currentTimeMillis());
               this.applyCommon(bigView, push);
               if (push.getNotificationStyle() != null && !TextUtils.isEmpty(push.getNotificationStyle().getExpandableText())) {
                  // Empty or missing expandable text leaves push_big_bigtext_defaultView as the
                  // layout defines it.
                  bigView.setViewVisibility(com.tencent.cos.xml.model.ci.a_2.c(context, context, "push_big_bigtext_defaultView", "id"), 0);
                  io.flutter.plugins.camerax.b_2.y(context);
                  bigView.setTextViewText(io.flutter.plugins.camerax.b_2.x(context, "push_big_bigtext_defaultView", "id"), push.getNotificationStyle().getExpandableText());
               }

               notification.bigContentView = bigView;
            }
            break;
      }

   }
}
