/*
 * Displays a name label, a required-marker icon and a read-only content text. When the linkMode
 * attribute is 1, setContent turns non-empty content into a single tappable link that opens the
 * text in a viewing activity. It adds an https scheme when the text has none. linkMode is read
 * once at construction and has no setter, so it applies to every later setContent call.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewWrapRevealBinding;

public class WrapRevealView extends FrameLayout {

    private ViewWrapRevealBinding binding;
    /**
     * 1 enables link rendering in setContent; any other value shows plain text.
     */
    private int linkMode = 0;

    public WrapRevealView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRevealView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRevealView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        binding = ViewWrapRevealBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapRevealView);
                setForce(typedArray.getBoolean(2, false));
                setName(typedArray.getString(4));
                int maxLength = typedArray.getInteger(3, 0);
                String ratio = typedArray.getString(0);
                String contentHint = typedArray.getString(1);
                linkMode = typedArray.getInt(5,0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    public void setContent(String content) {
        if (binding == null) {
            return;
        }
        if (linkMode == 1 && !TextUtils.isEmpty(content)) {
            // The span covers the whole string, so a tap anywhere on the content opens the same
            // link.
            SpannableString spannableString = new SpannableString(content);
            int textColor = ContextCompat.getColor(getContext(), R.color.color_3651FD);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    String link = content;
                    if (!link.contains("http://") && !link.contains("https://")) {
                        link = "https://" + link;
                    }
                    startBrowser(link);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Overrides the paint after the default link style, so the link uses the color
                    // resource and stays underlined.
                    ds.setColor(textColor);
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(clickableSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is required for the ClickableSpan to receive taps on the text
            // view.
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvContent.setText(spannableString);
        } else {
            // Plain text is used when links are off or the content is empty or null.
            binding.tvContent.setText(content);
        }
    }

    public void setForce(boolean isForce) {
        ViewWrapRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.ivForce.setVisibility(isForce ? VISIBLE : INVISIBLE);
    }

    public void setName(String name) {
        ViewWrapRevealBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemName.setText(name);
    }

    private void startBrowser(String link) {
        try {
            // Uri.parse does no validation; if no activity can handle the intent or starting it
            // fails, the exception is printed and the tap has no effect.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
