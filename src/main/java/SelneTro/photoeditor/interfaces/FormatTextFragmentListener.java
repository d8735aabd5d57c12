package SelneTro.photoeditor.interfaces;

/**
 * Told of the text style: 1 bold and italic, 2 italic, 3 bold, 4 neither, 5 underline on, 6 off.
 */
public interface FormatTextFragmentListener {
    /**
     * style is one of the codes 1 to 6 listed above.
     */
    void onTextStyle(int style);
}
