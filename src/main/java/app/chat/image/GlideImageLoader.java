package app.chat.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.image.loader.ImageLoader;
import c.b.a.b_2;
import c.b.a.t.h_2;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // The size comes from the caller. The same option chain is built again in loadImage,
        // loadGifImage and loadPathImage.
        h_2 requestOptions = new h_2()
                .A0(width, height)
                .D0(c.b.a.h_2.HIGH)
                .C();
        b_2.D(context)
                .b(uri)
                .k(requestOptions)
                .n1(imageView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        h_2 requestOptions = new h_2()
                .A0(width, height)
                .D0(c.b.a.h_2.HIGH)
                .C();
        // Same as loadImage, except .p() is inserted before the uri is passed in.
        b_2.D(context)
                .p()
                .b(uri)
                .k(requestOptions)
                .n1(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Always true, so callers can send GIF content to loadGifImage.
        return true;
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        // Passing resize for both sides gives a square target, for example 120 gives 120x120. The
        // placeholder drawable is set here.
        h_2 options = new h_2()
                .A0(resize, resize)
                .C0(placeHolder)
                .m();
        b_2.D(context)
                .m()
                .b(uri)
                .k(options)
                .n1(imageView);
    }

    @Override
    public void loadPathImage(Context context, Drawable placeholder, ImageView imageView, String networkUrl) {
        // No size is set here. The target is given as a network URL string rather than a Uri.
        h_2 requestOptions = new h_2()
                .C0(placeholder)
                .D0(c.b.a.h_2.HIGH)
                .C();
        b_2.D(context)
                .j(networkUrl)
                .k(requestOptions)
                .n1(imageView);
    }



    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        h_2 options = new h_2()
                .A0(resize, resize)
                .C0(placeHolder)
                .m();
        b_2.D(context)
                .m()
                .b(uri)
                .k(options)
                .n1(imageView);
    }

    @Override
    public void loadPathImageWithResId(Context context, int placeholderId, ImageView imageView, String networkUrl) {
        // Like loadPathImage, but the placeholder is a resource id.
        h_2 requestOptions = new h_2()
                .B0(placeholderId)
                .D0(c.b.a.h_2.HIGH)
                .C();
        b_2.D(context)
                .j(networkUrl)
                .k(requestOptions)
                .n1(imageView);
    }
}
