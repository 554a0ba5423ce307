/*
 * Decodes a custom message's binary payload as JSON text and turns it into the object each
 * subclass renders. The message type picks the decoding: a wrapped text holding a LanguageModel,
 * the raw string, or a business card rebuilt from MsgBusinessCardInfo. Subclasses only implement
 * bindCardContent, fixing T to the type they show. Any exception thrown while decoding or binding
 * is caught and printed, so a bad payload does not stop the list from binding.
 */
package app.chat.holder.card;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.workspace.im.chat.bean.BusinessCardInfo;
import com.alibaba.digitalexpo.workspace.im.chat.bean.CustomMsgTextContent;
import com.alibaba.digitalexpo.workspace.im.chat.bean.MsgBusinessCardInfo;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.im.chat.adapter.BaseChatItem;
import app.util.json.GsonUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义消息，商业名片和名片请求
 */
public abstract class BusinessCardItemBase<T> extends BaseChatItem<IMCustomMsgContent> {

    public BusinessCardItemBase(ReceptionConversationInfo conversationInfo) {
        super(conversationInfo);
    }

    @Override
    public void bindContent(@NotNull BaseViewHolder holder, IMCustomMsgContent msg) {
        if (msg != null) {
            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            String jsonData = new String(msg.getBinaryData());
            try {

                // T must match what the type yields: 1 and 3 give LanguageModel, 4 the raw String,
                // 5 and 6 BusinessCardInfo. The casts are unchecked, so a mismatch fails inside
                // bindCardContent and ends in the catch below.
                switch (msg.getType()) {
                    case 1:
                    case 3: {
                        // The wrapper's text field is itself JSON and is parsed a second time into
                        // a LanguageModel, so the payload is JSON nested inside a JSON string.
                        CustomMsgTextContent textContent = GsonUtils.fromJson(jsonData, CustomMsgTextContent.class);
                        if (textContent != null) {
                            T object = (T) (LanguageModel) GsonUtils.fromJsonType(textContent.getText(), LanguageModel.class);
                            bindCardContent(holder, object);
                        }
                    }
                    break;

                    case 4: {
                        // Type 4 passes the undecoded JSON string straight through, with no
                        // parsing.
                        T object = (T) jsonData;
                        bindCardContent(holder, object);
                    }
                    break;

                    // 收到商业名片和自己发的商业名片
                    case 5: {
                        MsgBusinessCardInfo cardInfo = (MsgBusinessCardInfo) GsonUtils.fromJsonType(jsonData, MsgBusinessCardInfo.class);
                        if (cardInfo != null) {
                            BusinessCardInfo info = new BusinessCardInfo();
                            info.setContactName(cardInfo.getContactName());
                            info.setContactMobile(cardInfo.getContactMobile());
                            info.setContactEmail(cardInfo.getContactEmail());
                            // The enterprise name arrives as a JSON string and is parsed again
                            // into a LanguageModel; the other three fields are copied as they are.
                            info.setEnterpriseName(GsonUtils.fromJson(cardInfo.getEnterpriseName(), LanguageModel.class));
                            T object = (T) info;
                            bindCardContent(holder, object);
                        }
                    }
                    // 没有 break，继续执行 case 6，名片会再绑定一次
                    case 6: {
                        MsgBusinessCardInfo cardInfo = (MsgBusinessCardInfo) GsonUtils.fromJsonType(jsonData, MsgBusinessCardInfo.class);
                        if (cardInfo != null) {
                            BusinessCardInfo info = new BusinessCardInfo();
                            info.setContactName(cardInfo.getContactName());
                            info.setContactMobile(cardInfo.getContactMobile());
                            info.setContactEmail(cardInfo.getContactEmail());
                            info.setEnterpriseName(GsonUtils.fromJson(cardInfo.getEnterpriseName(), LanguageModel.class));
                            T object = (T) info;
                            bindCardContent(holder, object);
                        }
                    }
                    break;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Receives the object built by bindContent. For types 5 and 6 it is called only with a
     * non-null card. For types 1 and 3 the inner parse result is passed without a null check.
     */
    public abstract void bindCardContent(BaseViewHolder holder, T contentInfo);
}
