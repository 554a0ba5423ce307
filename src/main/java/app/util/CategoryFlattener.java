/*
 * Walks a category tree depth-first and sorts its nodes into two lists the caller owns: nodes with
 * children go to superEmployer before their subtree is visited, and leaves go to employer.
 */
package app.util;

import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;

import java.util.ArrayList;

public class CategoryFlattener {
    public static void flattenCategories(ArrayList<CategoryBean> children,
                                         ArrayList<CategoryBean> superEmployer,
                                         ArrayList<CategoryBean> employer) {
        if (children == null || children.isEmpty()) {
            return;
        }
        for (CategoryBean child : children) {
            // For the tree A{B{C}, D}, superEmployer gets A, B in that order and employer gets C,
            // D.
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                // 存在子类别
                superEmployer.add(child);
                // 进入递归
                flattenCategories(child.getChildren(), superEmployer, employer);
                continue;
            }
            employer.add(child);
        }
    }
}
