/*
 * Popup with copy and translate buttons for a chat message. A click is reported to a single
 * ToolsListener as TYPE_COPY or TYPE_TRANSLATE. The content is measured once in the constructor,
 * so showAtAnchor can use its measured size to centre the popup on the anchor horizontally.
 * showAtAnchor then places the popup above or below the anchor and shows one of two triangle views
 * so it points at the anchor.
 */
package app.chat.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.system.DisplayUtils;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.workspace.R;

/**
 * 聊天工具弹框
 **/

public class ChatToolsPopup extends PopupWindow {

    /**
     * 复制
     */
    public static final int TYPE_COPY = 0;

    /**
     * 翻译
     */
    public static final int TYPE_TRANSLATE = 1;

    private ToolsListener listener;

    public ChatToolsPopup(Context context) {

        super(context);
        // Inflated without a parent because the popup itself becomes the content's container.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_chat_tools, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background means only the inflated content is drawn, and with
        // outside-touchable and focusable set, a touch outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        // Measuring here makes getMeasuredWidth and getMeasuredHeight valid before the first show.
        // Without this step, showAtAnchor would read zero sizes and misplace the popup.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        View tool_copy = contentView.findViewById(R.id.tool_copy);
        View tool_translate = contentView.findViewById(R.id.tool_translate);
        tool_copy.setOnClickListener(this::onCopyClick);
        tool_translate.setOnClickListener(this::onTranslateClick);


    }

    /**
     * Clicks that arrive before setListener is called are silently dropped.
     */
    private void notifyListener(int type) {
        if (listener != null) {
            listener.onToolClick(type);
        }
    }

    private void onCopyClick(View view) {
        notifyListener(TYPE_COPY);
    }

    private void onTranslateClick(View view) {
        notifyListener(TYPE_TRANSLATE);
    }


    /**
     * Replaces any earlier listener, because only one listener receives clicks.
     */
    public void setListener(ToolsListener listener) {
        this.listener = listener;
    }

    /**
     * 在锚点view处显示弹框
     *
     * @param child 锚点view
     */
    public void showAtAnchor(View child) {
        int[] location = new int[2];
        // 获取在屏幕上的绝对坐标
        child.getLocationOnScreen(location);


        int screenHeight = DisplayUtils.getScreenHeight(BaseApp.getContext());

        View positive_triangle = getContentView().findViewById(R.id.view_positive_triangle);
        View inverted_triangle = getContentView().findViewById(R.id.view_inverted_triangle);
        int contentWidth = getContentView().getMeasuredWidth();
        int contentHeight = getContentView().getMeasuredHeight();


        // Horizontal offset that centres the popup on the anchor. For example, an anchor 600 wide
        // and content 200 wide give 300 − 100 = 200.
        int margin = child.getWidth() / 2 - contentWidth / 2;
        // The anchor's top is above the screen edge. Here the popup's top lands at anchor bottom
        // plus offset, which is H/2 − contentHeight, so the popup ends exactly at the screen's
        // middle. For example, with H = 2000, top = −300, height 800 and content 150, the offset
        // is 1000 + 300 − 800 − 150 = 350.
        if (location[1] < 0) {
            inverted_triangle.setVisibility(View.VISIBLE);
            positive_triangle.setVisibility(View.GONE);

            showAsDropDown(child, margin, screenHeight / 2 - location[1] - child.getHeight() - contentHeight);

        } else if (location[1] > screenHeight / 2) {
            inverted_triangle.setVisibility(View.VISIBLE);
            positive_triangle.setVisibility(View.GONE);
            showAsDropDown(child, margin, -(child.getHeight() + contentHeight));
        } else {
            inverted_triangle.setVisibility(View.GONE);
            positive_triangle.setVisibility(View.VISIBLE);
            showAsDropDown(child, margin, DisplayUtils.dpToPx(BaseApp.getContext(), 5.0F));
        }
    }


    public interface ToolsListener {
        /**
         * 工具点击
         *
         * @param type 工具类型
         */
        void onToolClick(int type);
    }
}
