// Small working replacement for the LuckyWheel library (rubikstudio.library.model.LuckyItem), which
// the registry does not serve: one slice of the wheel, with the text and colour the app sets.
package rubikstudio.library.model;

/**
 * Only topText and color exist here; the library item also carries an icon.
 */
public class LuckyItem {
    public String topText;
    public int color;
}
