package ui.actionsheet;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the sheet-style dialog fragments; each subclass sets its own style, layout and window.
 */
public class ActionSheetFragment extends DialogFragment {
}
