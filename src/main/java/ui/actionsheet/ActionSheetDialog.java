/*
 * Bottom-anchored dialog whose list rows come from addItem. The adapter wraps the items list
 * itself, so addItem only has to call notifyDataSetChanged to show a new row. Tapping a row
 * dismisses the dialog and then reports the row. The cancel row and other cancels go through
 * cancel, which reaches MenuListener.onCancel through the cancel listener.
 */
package ui.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.DialogActionSheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a list of text items and a cancel row. Items are reported by their index in
 * the order they were added.
 */
public class ActionSheetDialog extends Dialog {

    private final DialogActionSheetBinding binding;
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private MenuListener listener;

    public ActionSheetDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        binding = DialogActionSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        binding.uploadDisplay.setAdapter(adapter);
        binding.uploadDisplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dismiss, unlike cancel, does not fire the cancel listener, so choosing a row
                // never also reports onCancel.
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(position, items.get(position));
                }
            }
        });
        binding.uploadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so that the cancel listener below passes it on as
                // onCancel.
                cancel();
            }
        });
        setOnCancelListener(dialog -> {
            // The listener field is read at the moment of cancelling, so setListener can be called
            // any time before then.
            if (listener != null) {
                listener.onCancel();
            }
        });
        // When the window exists, it is anchored to the bottom, spans the full width and takes its
        // height from the content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimBottom);
        }
    }

    public void addItem(String item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    public interface MenuListener {
        void onItemSelected(int position, String item);

        void onCancel();
    }
}
