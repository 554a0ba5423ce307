/*
 * Provides a text input with a send button whose click passes the entered text to a registered
 * SendListener, then clears the field and asks the window to hide the soft keyboard. Styled
 * attributes set the lines, length, background, text size, color and hint through the public
 * setters. A nested LineLimitWatcher is created lazily and kept in textWatcherImpl. On every edit
 * it cuts text beyond maxLength, fixes the field height once the text passes maxLines, and shows
 * the send button only while the text has non-blank content. The watcher is added when setMaxLines
 * first runs, removed on detach and re-added on attach.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.common.log.Logger;
import app.ui.util.ResUtil;
import app.ui.util.ToastUtil;

import com.alibaba.digitalexpo.base.biz.widget.BaseBindingFrameLayout;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewSendEditBinding;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class SendEditView extends BaseBindingFrameLayout<ViewSendEditBinding> {
    private SendListener sendListener;
    /**
     * Created once by getTextWatcherImpl and kept for the view's life; setMaxLines and
     * setMaxLength push later values into it rather than replacing it.
     */
    private LineLimitWatcher textWatcherImpl;
    private int maxLines = 1;
    /**
     * Integer.MAX_VALUE means no practical cap; the watcher only truncates text longer than this.
     */
    private int maxLength = Integer.MAX_VALUE;


    public SendEditView(@NonNull @NotNull Context context) {
        super(context);
    }

    public SendEditView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SendEditView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        binding.btnSend.setOnClickListener(v -> sendText(v));

    }

    /**
     * Does nothing, and keeps the text, when no listener is set. The listener gets the field's
     * Editable before it is cleared; clearing fires the watcher again, which hides the send button
     * because the text is now empty.
     */
    private void sendText(View view) {
        if (sendListener != null) {
            sendListener.onSend(binding.etContent.getText());
            binding.etContent.setText("");
            hideKeyboard();
        }
    }

    @Override
    public void readAttributes(@NonNull @NotNull TypedArray typedArray) {
        super.readAttributes(typedArray);
        // setMaxLines runs first so the watcher exists by the time setMaxLength is called, which
        // then updates it directly. The numeric indices are positions in the SendEditView
        // styleable array.
        setMaxLines(typedArray.getInteger(5, 1));
        setEditBackground(typedArray.getDrawable(0));
        // The attribute dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX; the
        // fallback converts 14sp to pixels with the current display metrics so both paths use the
        // same unit.
        binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics())));
        setEditTextColor(typedArray.getColor(2, ResourcesCompat.getColor(getResources(), R.color.color_black_65, null)));
        setMaxLength(typedArray.getInt(4, Integer.MAX_VALUE));
        setHint(typedArray.getString(1));
    }

    @Override
    public int[] getStyleableRes() {
        return R.styleable.SendEditView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the watcher registered only once, since it may still be attached
        // from setMaxLines when the view first joins a window.
        if (textWatcherImpl != null) {
            this.binding.etContent.removeTextChangedListener(textWatcherImpl);
            this.binding.etContent.addTextChangedListener(textWatcherImpl);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Uses the getter, so a watcher is built here if none existed; the next attach then finds
        // it non-null and adds it back.
        this.binding.etContent.removeTextChangedListener(getTextWatcherImpl());
        super.onDetachedFromWindow();
    }

    /**
     * The watcher takes the maxLines and maxLength values current at creation; later changes reach
     * it only through its setters.
     */
    public LineLimitWatcher getTextWatcherImpl() {
        if (textWatcherImpl == null) {
            textWatcherImpl = new LineLimitWatcher(binding.etContent, binding.btnSend, maxLines, maxLength);
        }
        return textWatcherImpl;
    }

    public void setEditTextSize(float size) {
        // The single-argument setTextSize treats size as scaled pixels, unlike the pixel unit used
        // when reading attributes.
        binding.etContent.setTextSize(size);
    }

    /**
     * Makes the view visible and focuses the field before requesting the IME, since the keyboard
     * attaches to the focused editor. If no insets controller is available, the field is still
     * focused but no keyboard is requested.
     */
    public void showKeyboard() {
        this.setVisibility(VISIBLE);
        binding.etContent.requestFocus();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(this);
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsetsCompat.Type.ime());
        }
    }


    public void hideKeyboard() {
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(this);
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime());
        }
    }


    public void setEditTextColor(@ColorInt int color) {
        binding.etContent.setTextColor(color);
    }

    public void setHint(String hint) {
        this.binding.etContent.setHint(hint);
    }


    public void setOnSendEditListener(SendListener onSendEditListener) {
        this.sendListener = onSendEditListener;
    }

    /**
     * The underline view is shown only when the field has no background drawable, so passing null
     * falls back to the underline look.
     */
    public void setEditBackground(Drawable background) {
        this.binding.etContent.setBackground(background);
        if (background != null) {
            binding.viewUnderline.setVisibility(View.GONE);
        } else {
            binding.viewUnderline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stored for a watcher created later and forwarded to an existing one; the new limit applies
     * on the next edit, not to text already present.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (textWatcherImpl != null) {
            textWatcherImpl.setMaxLength(maxLength);
        }
    }

    /**
     * A value of 1 keeps the field single-line. Any other value lifts the EditText's own cap and
     * turns wrapping on; the watcher then limits the visible lines by fixing the height. This is
     * where the watcher is first attached, and only the first call attaches it; it is re-attached
     * when the view returns to a window.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        Logger.log("SendEditView setMaxLines: " + maxLines);
        if (maxLines == 1) {
            binding.etContent.setMaxLines(maxLines);
        } else {
            binding.etContent.setHorizontallyScrolling(false);
            binding.etContent.setMaxLines(Integer.MAX_VALUE);
        }
        Logger.log("SendEditView setMaxLines: " + (textWatcherImpl == null));
        if (textWatcherImpl == null) {
            binding.etContent.addTextChangedListener(getTextWatcherImpl());
        } else {
            textWatcherImpl.setMaxLines(maxLines);
        }
    }

    public interface SendListener {
        void onSend(Editable content);
    }


    /**
     * All work happens in afterTextChanged: length truncation, then height capping by line count,
     * then send button visibility. The other two callbacks are empty.
     */
    public static class LineLimitWatcher implements TextWatcher {
        /**
         * Weak references keep the watcher from holding the views alive; each step checks get()
         * and is skipped once its view has been collected.
         */
        private final WeakReference<EditText> editTextRef;
        private final WeakReference<View> sendViewRef;
        private int maxLines;
        private int maxLength;


        public LineLimitWatcher(EditText editText, View sendView, int maxLines, int maxLength) {
            editTextRef = new WeakReference<>(editText);
            sendViewRef = new WeakReference<>(sendView);
            this.maxLines = maxLines;
            this.maxLength = maxLength;
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (editTextRef.get() != null) {
                // do limit length
                if (!TextUtils.isEmpty(s) && s.length() > maxLength) {
                    CharSequence idvSequence = s.subSequence(0, maxLength);
                    // setText re-enters afterTextChanged with the shortened text, which passes the
                    // length check and runs the line and button steps; the return skips them in
                    // this outer call.
                    editTextRef.get().setText(idvSequence);
                    String maxLengthTips = String.format(ResUtil.getContextString(editTextRef.get().getContext(), R.string.text_edit_max_length_tips), maxLength);
                    ToastUtil.showToast(editTextRef.get().getContext(), maxLengthTips);
                    return;
                }
                //do limit lines
                ViewGroup.LayoutParams layoutParams = editTextRef.get().getLayoutParams();
                int beforeHeight = layoutParams.height;
                // Once the layout has more than maxLines lines, the height is fixed to the top of
                // line index maxLines + 1 plus vertical padding, so further lines scroll instead
                // of growing the field. With maxLines 3 and six lines, the height becomes
                // getLineTop(4) plus padding and stays there as lines are added.
                if (editTextRef.get().getLineCount() >= maxLines + 1) {
                    layoutParams.height = editTextRef.get().getLayout().getLineTop(maxLines + 1)
                            + editTextRef.get().getCompoundPaddingTop()
                            + editTextRef.get().getCompoundPaddingBottom();
                } else if (editTextRef.get().getLineCount() <= maxLines && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // When the text drops back to maxLines lines or fewer, the fixed height is
                    // released so the field shrinks with its content.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Layout params are reapplied only when the height actually changed, avoiding a
                // layout request on every keystroke.
                if (beforeHeight != layoutParams.height) {
                    editTextRef.get().setLayoutParams(layoutParams);
                }
            }
            if (sendViewRef.get() != null) {
                // Whitespace-only text counts as empty; INVISIBLE rather than GONE keeps the
                // button's space in the layout.
                if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
                    sendViewRef.get().setVisibility(View.VISIBLE);
                } else {
                    sendViewRef.get().setVisibility(View.INVISIBLE);
                }
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void setMaxLines(int maxLines) {
            this.maxLines = maxLines;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

    }

}
