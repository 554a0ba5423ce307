package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import app.common.transform.RoundedCornersTransform;

import c.b.a.p.r.d.n;

public class ImageLoader {
  /**
   * The resource and URL versions pass different second arguments to the same transformation.
   */
  public static void loadBlurredResource(Context ctx, int id, ImageView iv) {
    c.b.a.t.h_2 options = c.b.a.t.h_2.X0(new f.b.a.a.b_2(25, 20));
    c.b.a.b_2.D(ctx).i(id).k(options).t().n1(iv);
  }

  public static void loadBlurredUrl(Context ctx, String url, ImageView iv) {
    c.b.a.t.h_2 options = c.b.a.t.h_2.X0(new f.b.a.a.b_2(25, 10));
    c.b.a.b_2.D(ctx).j(url).k(options).t().n1(iv);
  }

  public static void loadWithCookie(Context ctx, ImageView iv, String url, String cookie) {
    // Returns silently on a null or empty URL or a null cookie. An empty cookie is still sent,
    // giving the header value "dd_sid=".
    if (url == null || url.isEmpty()) {
      return;
    }
    if (cookie == null) {
      return;
    }
    c.b.a.t.h_2 options = new c.b.a.t.h_2().s(c.b.a.p.p.j_2.b);
    c.b.a.p.q.j_2.a_2 builder = new c.b.a.p.q.j_2.a_2().b("Cookie", "dd_sid=" + cookie);
    c.b.a.p.q.g_2 glideUrl = new c.b.a.p.q.g_2(url, builder.c());
    c.b.a.b_2.D(ctx).h(glideUrl).k(options).n1(iv);
  }
  /**
   * The result reaches only cj; no view is updated.
   */
  public static void loadBitmapWithCookie(Context ctx, String url, String cookie, c.b.a.t.l.j_2<Bitmap> cj) {
    if (url == null || url.isEmpty()) {
      return;
    }
    if (cookie == null) {
      return;
    }
    c.b.a.t.h_2 options = new c.b.a.t.h_2().s(c.b.a.p.p.j_2.b);
    c.b.a.p.q.j_2.a_2 builder = new c.b.a.p.q.j_2.a_2().b("Cookie", "dd_sid=" + cookie);
    c.b.a.p.q.g_2 glideUrl = new c.b.a.p.q.g_2(url, builder.c());
    c.b.a.b_2.D(ctx).m().h(glideUrl).k(options).k1(cj);
  }

  /**
   * The annotation marks an ID resource, but the id is loaded as an image resource.
   */
  public static void loadCircleResource(Context ctx, @IdRes int id, ImageView iv) {
    c.b.a.t.h_2 options = c.b.a.t.h_2.X0(new n());
    c.b.a.b_2.D(ctx).i(id).k(options).t().n1(iv);
  }

  public static void loadRoundedResource(Context ctx, int id, ImageView iv, int rad) {
    c.b.a.t.h_2 options = c.b.a.t.h_2.X0(new RoundedCornersTransform(rad, 0));
    c.b.a.b_2.D(ctx).i(id).k(options).t().n1(iv);
  }

  //使用 currentDrawable作为place holder and fallback 加载图片
  public static void loadWithCurrentDrawable(Context ctx, String url, ImageView iv) {
    c.b.a.t.h_2 options = c.b.a.t.h_2.X0(new n());
    c.b.a.b_2.D(ctx).j(url).C0(iv.getDrawable()).z(iv.getDrawable()).k(options).t().n1(iv);
  }

  //使用一个错误替代品
  public static void loadWithPlaceholderAndError(Context ctx, String url, ImageView iv, int place, int err) {
    c.b.a.t.h_2 options = c.b.a.t.h_2.X0(new n());
    c.b.a.b_2.D(ctx).j(url).B0(place).y(err).k(options).t().n1(iv);
  }

  //加载Resource和current drawable
  public static void loadResourceWithCurrentDrawable(Context ctx, int id, ImageView iv) {
    c.b.a.b_2.D(ctx).i(id).C0(iv.getDrawable()).t().n1(iv);
  }

  public static void loadUrlWithCurrentDrawable(Context ctx, String url, ImageView iv) {
    c.b.a.b_2.D(ctx).j(url).C0(iv.getDrawable()).t().n1(iv);
  }

  //加载占位符
  public static void loadWithPlaceholders(Context ctx, String url, ImageView iv, int place, int err) {
    c.b.a.b_2.D(ctx).j(url).B0(place).y(err).t().n1(iv);
  }

  //loading with drawable placeholder
  public static void loadWithDrawablePlaceholder(Context ctx, String url, ImageView iv, Drawable place) {
    c.b.a.b_2.D(ctx).j(url).C0(place).t().n1(iv);
  }

  public static void loadCircleUrl(Context ctx, String url, ImageView iv) {
    c.b.a.t.h_2 options = c.b.a.t.h_2
      .X0(new f.b.a.a.b_2())
      .t();
    c.b.a.b_2.D(ctx).j(url).k(options).n1(iv);
  }

  //使用占位符进行加载缓存
  public static void loadWithPlaceholdersCached(Context ctx, String url, ImageView iv, int place, int err) {
    c.b.a.b_2.D(ctx).j(url).B0(place).y(err).t().n1(iv);
  }

  //使用占位符进行加载而不缓存
  public static void loadWithPlaceholdersUncached(Context ctx, String url, ImageView iv, int place, int err) {
    c.b.a.b_2.D(ctx).j(url).B0(place).y(err).L0(true).s(c.b.a.p.p.j_2.b).t().n1(iv);
  }

  //加载没有缓存对url进行加载
  public static void loadWithoutCache(Context ctx, String url, ImageView iv) {
    c.b.a.b_2.D(ctx).j(url).L0(true).s(c.b.a.p.p.j_2.b).t().n1(iv);
  }

  //加载一个圆形的角落剪裁格式使用url
  public static void loadRoundedUrl(Context ctx, String url, ImageView iv, int rad) {
    c.b.a.t.h_2 options = c.b.a.t.h_2
      .X0(new RoundedCornersTransform(rad, 0));
    c.b.a.b_2.D(ctx).j(url).k(options).t().n1(iv);
  }

  //使用url加载占位符
  public static void loadRoundedWithPlaceholder(Context ctx, String url, ImageView iv, int rad, int place) {
    c.b.a.t.h_2 options = c.b.a.t.h_2
      .X0(new RoundedCornersTransform(rad, 0));
    c.b.a.b_2.D(ctx).j(url).B0(place).y(place).k(options).t().n1(iv);
  }

  //加载bitmap 回调
  public static void loadBitmapTarget(Context ctx, String url, c.b.a.t.l.j_2<Bitmap> cj) {
    c.b.a.b_2.D(ctx).m().j(url).t().k1(cj);
  }
}
