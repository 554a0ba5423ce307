/*
 * Turns exhibition data into display text: it joins lists of names, picker items and categories
 * with separators, maps type codes to localized strings, formats time strings, and splits
 * comma/semicolon code strings into lists. Every method is static and keeps no state, so calls can
 * come in any order. Most methods return an empty string or empty list on empty input rather than
 * null; splitToList is the exception. Localized lookups go through getStringOrEmpty, and
 * multilingual names through getText.
 */
package app.exhibition.common;

import android.content.Context;

import androidx.annotation.StringRes;

import app.event.StringUtils;
import app.util.collection.CollectionUtils;
import app.util.time.DateUtils;
import app.util.json.GsonUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitorGroupInfo;
import com.alibaba.digitalexpo.workspace.review.bean.LabelInfo;
import com.alibaba.digitalexpo.workspace.review.bean.TagInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExhibitionTextUtils {
    /**
     * 拼接参会单位名称
     * @param data {@link List< ExhibitorGroupInfo >}
     * @return String
     */
    public static String joinExhibitorNames(List<ExhibitorGroupInfo> data) {
        StringBuilder sb = new StringBuilder();
        // Null entries add neither a name nor a separator, because the separator is appended only
        // inside the non-null branch. Whether to append it depends only on the index, so a null
        // last entry leaves the previous separator at the end.
        if (CollectionUtils.isNotEmpty(data)) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ExhibitorGroupInfo item = CollectionUtils.get(data, i);
                if (item != null) {
                    sb.append(getText(item.getExhibitorName()));
                    //不是最后一个就加分隔符
                    if (i != size - 1) {
                        sb.append("、");
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 投资类型
     * @param context {@link Context}
     * @param type    类型
     */
    public static final String getInvestmentTypeText(Context context, String type) {
        String text = "";
        // Empty input skips the switch, which would throw a NullPointerException on a null string.
        if (StringUtils.isEmpty(type)) {
            return text;
        }
        switch (type) {
            case ExhibitionConstants.SOLE_PROPRIETORSHIP:
                // Each branch uses getStringOrEmpty, so a null context yields "" instead of a
                // crash.
                text = getStringOrEmpty(context, R.string.text_sole_proprietorship);
                break;
            case ExhibitionConstants.COOPERATION:
                text = getStringOrEmpty(context, R.string.text_cooperation);
                break;
            case ExhibitionConstants.PPP:
                text = getStringOrEmpty(context, R.string.text_ppp);
                break;
            case ExhibitionConstants.JOINT_VENTURE:
                text = getStringOrEmpty(context, R.string.text_joint_venture);
                break;
            case ExhibitionConstants.OTHERS_PROJECT:
                text = getStringOrEmpty(context, R.string.text_project_others);
                break;
            // Unknown type codes fall through and return "".
            default:
                break;

        }
        return text;
    }





    /**
     * 项目投资类型
     * @param context {@link Context}
     * @param type    类型
     */
    public static final String getProjectTypeText(Context context, String type) {
        String text = "";
        // Same guard as the investment type mapper; an unmatched code also returns "".
        if (StringUtils.isEmpty(type)) {
            return text;
        }
        switch (type) {
            case ExhibitionConstants.BOND_INVESTMENT:
                text = getStringOrEmpty(context, R.string.text_bond_investment);
                break;
            case ExhibitionConstants.GREEN_LAND_INVESTMENT:
                text = getStringOrEmpty(context, R.string.text_green_land_investment);
                break;
            case ExhibitionConstants.EQUITY_INVESTMENT:
                text = getStringOrEmpty(context, R.string.text_equity_investment);
                break;
            case ExhibitionConstants.FINANCE_LEASE:
                text = getStringOrEmpty(context, R.string.text_finance_lease);
                break;
            case ExhibitionConstants.ASSET_TRADING:
                text = getStringOrEmpty(context, R.string.text_asset_trading);
                break;
            case ExhibitionConstants.OTHERS_INVESTMENT:
                text = getStringOrEmpty(context, R.string.text_investment_others);
                break;
        }
        return text;
    }



    /**
     * 格式化,默认为空
     * @param timeStr 时间字符串
     * @return String
     */
    public static String formatTime(String timeStr) {
        String time = "";
        if (StringUtils.isNotEmpty(timeStr)) {
            // Any parse or format failure is swallowed, so bad input gives "" rather than an
            // exception.
            try {
                Date startDate = DateUtils.parseDate(timeStr);
                // A new SimpleDateFormat is built on every call, so no formatter instance is
                // shared between threads. The output looks like "2024-05-01 09:30", using the
                // device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                time = DateUtils.formatDate(startDate, format);
            } catch (Exception e) {

            }
        }
        return time;
    }

    /**
     * 解析分类id,取第一段(";"前)中最后一个code
     * @param code 分类id
     */
    public static ArrayList<String> parseCodeList(String code) {
        ArrayList<String> codeList = new ArrayList<>();
        if (!StringUtils.isNotEmpty(code)) {
            return codeList;
        }

        // Only the part before the first ";" is used. For example, "650000,653100;x" gives first =
        // "650000,653100", so the result is ["653100"].
        String[] codes = code.split(";");

        String first = CollectionUtils.firstElement(codes);
        if (!StringUtils.isNotEmpty(first)) {
            return codeList;
        }
        // String.split drops trailing empty strings, and "," on its own splits to a zero-length
        // array. In that case the non-empty check below fails and an empty list is returned.
        String[] codeArr = first.split(",");

        if (CollectionUtils.isArrayNotEmpty(codeArr)) {
            //数组长度不为空
            String last = CollectionUtils.lastElement(codeArr);
            //放入最后一位
            codeList.add(last);
        }


        return codeList;

    }

    /**
     * 
     * @param source 分割源
     * return list
     */
    public static final ArrayList<String> splitToList(String source) {
        // Returns null, not an empty list, for empty input. It also returns null when the split
        // yields nothing, as with ",", because Collections.addAll then reports no change.
        if (StringUtils.isNotEmpty(source)) {
            String[] permissions = source.split(",");
            final ArrayList<String> permissionList = new ArrayList<>(permissions.length);
            boolean b = Collections.addAll(permissionList, permissions);
            if (b) {
                return permissionList;
            }
        }
        return null;
    }

    /**
     * 拼接名称
     * @param data data
     */
    public static final String joinNames(List<String> data) {
        // A full-width comma is passed, so empty or null entries still get separators as described
        // in joinWithSeparator.
        String joinKey = "，";//分割符
        return joinWithSeparator(data, joinKey);

    }

    /**
     * 分类名称拼接
     * @param data data
     */
    public static final String joinCategoryNames(ArrayList<CategoryBean> data) {
        StringBuilder sb = new StringBuilder();

        if (CollectionUtils.isNotEmpty(data)) {
            int size = data.size();

            for (int i = 0; i < size; i++) {
                CategoryBean item = data.get(i);
                if (item != null) {
                    // Items are appended without a null check on the category name. Like
                    // joinExhibitorNames, a null item contributes nothing and its separator is
                    // skipped.
                    sb.append(item.getCategoryName());
                    //不是最后一个就加分隔符
                    if (i != size - 1) {
                        sb.append("，");
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 拼接selectList数据
     * @param data
     * @param segmentation {@link String} 分割符
     */
    public static final String joinPickerValues(ArrayList<? extends IPickerData> data, String segmentation) {
        // data must be non-null, since size is read before any check. The separator falls back to
        // ";" when segmentation is empty.
        int size = data.size();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            IPickerData item = data.get(i);
            if (item != null) {
                sb.append(item.getValue());
                //不是最后一个就加分隔符
                if (i != size - 1) {
                    String joinKey = StringUtils.isNotEmpty(segmentation) ? segmentation : ";";
                    sb.append(joinKey);
                }
            }
        }

        return sb.toString();
    }

    /**
     * 拼接selectList数据
     * @param data
     * @param segmentation {@link String} 分割符
     */
    public static final String joinPickerNames(ArrayList<? extends IPickerData> data, String segmentation) {
        // Same rules as joinPickerValues, but it joins each item's getName() instead of
        // getValue().
        int size = data.size();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            IPickerData item = data.get(i);
            if (item != null) {
                sb.append(item.getName());
                //不是最后一个就加分隔符
                if (i != size - 1) {
                    String joinKey = StringUtils.isNotEmpty(segmentation) ? segmentation : ";";
                    sb.append(joinKey);
                }
            }
        }
        return sb.toString();
    }

    /**
     * tagInfo 标签转labelInfo
     * @param tagInfos
     */
    public static List<LabelInfo> toLabelInfos(List<TagInfo> tagInfos) {
        List<LabelInfo> labels = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(tagInfos)) {
            int size = tagInfos.size();


            for (int i = 0; i < size; i++) {
                TagInfo item = tagInfos.get(i);
                if (item != null) {
                    // The tag name is stored as JSON and parsed into a LanguageModel. get() then
                    // picks the string to show.
                    LanguageModel model = GsonUtils.fromJsonType(item.getTagName(), LanguageModel.class);

                    String tagName = model == null ? "" : model.get();

                    // Tags whose parsed name is empty are dropped, so the result can be shorter
                    // than the input.
                    if (StringUtils.isNotEmpty(tagName)) {
                        LabelInfo labelInfo = new LabelInfo();
                        labelInfo.setName(tagName);
                        labels.add(labelInfo);
                    }
                }
            }
        }
        return labels;
    }

    /**
     * 获取名称
     * @param languageModel
     */
    public static String getText(LanguageModel languageModel) {
        // Turns a null model or an empty name into "", so callers can append the result directly.
        String name = languageModel != null ? languageModel.get() : "";
        return !StringUtils.isEmpty(name) ? name : "";
    }

    /**
     * 英文
     * @param languageModel
     */
    public static String getEnText(LanguageModel languageModel) {
        // Same null-to-empty handling as getText, but reads the English value.
        String name = languageModel != null ? languageModel.getEn() : "";
        return !StringUtils.isEmpty(name) ? name : "";
    }

    /**
     * 中文
     * @param languageModel
     */
    public static String getZhText(LanguageModel languageModel) {
        // Same handling again, reading the Chinese value.
        String name = languageModel != null ? languageModel.getZh() : "";
        return !StringUtils.isEmpty(name) ? name : "";
    }


    /**
     *
     * @param codes 650000;650000,653100,653121
     * @param superCodeList superCodeList
     * @param childrenCodeList childrenCodeList
     */
    public static void splitCodes(String codes, ArrayList<String> superCodeList, ArrayList<String> childrenCodeList) {
        // Results are appended to the caller's lists, which are not cleared. Null lists make the
        // method a no-op.
        if (StringUtils.isEmpty(codes) || superCodeList == null || childrenCodeList == null) {

            return;
        }
        if (!StringUtils.isNotEmpty(codes)) {
            return;
        }
        // Only the segment before the first ";" matters. With the documented example, first =
        // "650000" and has one element, so childrenCodeList gets ["650000"] and superCodeList is
        // unchanged.
        String[] codesArr = codes.split(";");

        String first = CollectionUtils.firstElement(codesArr);
        if (StringUtils.isNotEmpty(first)) {
            String[] firstArr = first.split(",");
            // A segment with zero or one code goes entirely to the children list. A segment with
            // one code leaves the super list empty.
            if (!CollectionUtils.isArrayNotEmpty(firstArr) || firstArr.length <= 1) {
                ArrayList<String> childrenList = new ArrayList<>(codesArr.length);
                boolean b = Collections.addAll(childrenList, firstArr);
                if (b) {
                    childrenCodeList.addAll(childrenList);
                }
                return;
            }
            //长度大于1
            int length = CollectionUtils.arraySize(firstArr);
            // For "650000,653100,653121" the loop adds 650000 and 653100 to superCodeList and
            // 653121 to childrenCodeList. Empty middle items such as in "a,,b" are skipped.
            for (int i = 0; i < length; i++) {
                String item = firstArr[i];
                if (StringUtils.isEmpty(item)) {
                    continue;
                }
                if (i != length - 1) {
                    superCodeList.add(item);
                } else {
                    childrenCodeList.add(item);
                }
            }

        }

    }

  /**
     * 获取string
     * @param context  内容
     * @param resId    id
     */
    private static String getStringOrEmpty(Context context, @StringRes int resId) {
        // Only a null context is handled; an unknown resId is passed straight to
        // Context.getString.
        if (context == null) {
            return "";
        }
        return context.getString(resId);
    }


    /**
     * 解析分类id,取第一段(";"前)中除最后一个外的code
     * @param code 分类id
     */
    public static ArrayList<String> parseCodesExcludingLast(String code) {
        ArrayList<String> codeList = new ArrayList<>();
        if (!StringUtils.isNotEmpty(code)) {
            return codeList;
        }

        String[] codes = code.split(";");

        String first = CollectionUtils.firstElement(codes);
        if (!StringUtils.isNotEmpty(first)) {
            return codeList;
        }
        String[] codeArr = first.split(",");

        // Only segments with more than one code produce output. For "650000,653100,653121" the
        // result is [650000, 653100], which matches the super list that splitCodes would build
        // from the same input.
        if (CollectionUtils.isArrayNotEmpty(codeArr) && codeArr.length > 1) {
            //数组长度不为空
            int length = CollectionUtils.arraySize(codeArr);

            //排除最后一个
            for (int i = 0; i < length; i++) {
                String item = codeArr[i];
                // Empty codes in the middle of the segment are skipped.
                if (StringUtils.isEmpty(item)) {
                    continue;
                }
                if (i != length - 1) {
                    codeList.add(item);
                }
            }
        }


        return codeList;

    }

    /**
     * 拼接名称
     * @param data         data
     * @param segmentation 拼接符
     */
    public static final String joinWithSeparator(List<String> data, String segmentation) {
        StringBuilder sb = new StringBuilder();

        if (CollectionUtils.isNotEmpty(data)) {
            int size = data.size();

            for (int i = 0; i < size; i++) {
                String item = data.get(i);
                // Unlike the other join methods, null or empty entries still keep their separator.
                // For example, ["a", null, "b"] with "/" gives "a//b".
                if (StringUtils.isEmpty(item)) {
                    sb.append("");
                } else {
                    sb.append(item);
                }

                //不是最后一个就加分隔符
                if (i != size - 1) {
                    // An empty separator falls back to ",".
                    String joinKey = StringUtils.isEmpty(segmentation) ? "," : segmentation;
                    sb.append(joinKey);
                }
            }
        }
        return sb.toString();
    }
}
