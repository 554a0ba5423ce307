/*
 * Renders a text chat message into a list view holder, putting the message text in the main
 * content view and, if present, a translation below it with a separator line. The translation
 * comes from the message's extension map under the key "KeyMsgTranslate". bindContent first hides
 * both translation views, then calls showTranslation only for a non-empty stored value. Subclasses
 * supply only the layout and view type.
 */
package app.chat.adapter.text;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.im.chat.adapter.BaseChatItem;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 文本消息
 */
public abstract class BaseTextMsgItem extends BaseChatItem<IMTextMsgContent> {


    public BaseTextMsgItem(ReceptionConversationInfo receptionConversationInfo) {
        super(receptionConversationInfo);
    }


    /**
     * Does nothing unless the inflated layout contains both the translation text view and the
     * separator line, so layouts without them still bind safely.
     */
    public void showTranslation(BaseViewHolder baseViewHolder, String content) {
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.msg_content_translate);
        View view = baseViewHolder.getViewOrNull(R.id.view_translate_line);
        if (textView != null && view != null) {
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder baseViewHolder, IMTextMsgContent imMsgContent) {
        // A null content leaves the holder untouched, including any text from an earlier bind.
        if (imMsgContent != null) {
            baseViewHolder.setText(R.id.msg_content, imMsgContent.getText());

            // Hiding both views first resets a recycled holder that last showed a message with a
            // translation.
            baseViewHolder.setGone(R.id.msg_content_translate, true);
            baseViewHolder.setGone(R.id.view_translate_line, true);


            Map<String, String> stringStringMap = imMsgContent.getExtension();

            if (stringStringMap != null) {

                if (stringStringMap.containsKey("KeyMsgTranslate")){
                    String zhString = stringStringMap.get("KeyMsgTranslate");
                    // A key present with an empty value leaves the translation views gone.
                    if (!TextUtils.isEmpty(zhString)) {
                        showTranslation(baseViewHolder,zhString);
                    }

                }

            }

        }
    }
}
