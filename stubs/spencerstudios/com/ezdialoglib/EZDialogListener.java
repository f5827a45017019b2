/* Stand-in for the EZDialog library (not served): told that a dialog button was pressed. */
package spencerstudios.com.ezdialoglib;

public interface EZDialogListener {

    void OnClick();
}
