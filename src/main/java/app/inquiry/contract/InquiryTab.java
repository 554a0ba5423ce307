/*
 * Describes one tab of the inquiry pager: its title resource, its fragment, and hooks to switch
 * exhibition and reload.
 */
package app.inquiry.contract;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;

public interface InquiryTab {
    @StringRes int getTitleRes();
    Fragment getFragment();
    void setExhibition(ExhibitionInfo info);
    void refresh();
}
