/*
 * Declares the view and presenter pairs for the inquiry feature: a paged list, exhibition
 * selection, inquiry detail and reply. Each presenter is typed to its view and pushes results to
 * it through the show methods. Errors go through the shared view contract's onError. The list view
 * also works the other way: the list presenter pulls the exhibition id and filter values from it
 * each time it fetches a page.
 */
package app.inquiry.contract;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryDetailsInfo;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryInfo;
import com.alibaba.digitalexpo.workspace.inquiry.bean.RecordsBean;

import java.util.ArrayList;
import java.util.List;

public interface InquiryContract {
    /**
    * 询盘列表
    * */
    interface ListView extends MvpContract.ListView<InquiryInfo> {
        String getExhibitionId();
        String getReplyStatus();
        String getInquiryState();
        String getInquiryTitle();
        ArrayList<CategoryBean> getCategories();
    }
    interface ListPresenter extends MvpContract.ListPresenter<ListView> {
        String getInquiryType();
        boolean isMessageType();
    }

    /**
     * 选择展览
     * */
    interface ExhibitionView extends MvpContract.ViewContract {
        void showExhibitions(ExhibitionInfo info);
    }
    interface ExhibitionPresenter extends MvpContract.PresenterContract<ExhibitionView> {
        void loadExhibitions();
    }

    /**
     * 询盘详情
     * */
    interface DetailView extends MvpContract.ViewContract {
        void showDetail(InquiryDetailsInfo detail);
        void showImages(List<String> images);
        void showReplies(List<RecordsBean> replies);
        /**
         * The detail presenter calls this only after reading a non-empty target id from its
         * creation bundle. The exhibition id may still be empty.
         */
        void showInquiryTarget(String targetId, String exhibitionId);
        void exit();
    }
    interface DetailPresenter extends MvpContract.PresenterContract<DetailView> {
        void loadInquiry(String inquiryId);
    }

    interface ReplyView extends MvpContract.ViewContract {
        void showReplySuccess();
        void exit();
    }

    interface ReplyPresenter extends MvpContract.PresenterContract<ReplyView> {
        void sendReply(String replyText);
    }
}
