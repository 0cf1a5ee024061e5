// Stand-in for the help-desk SDK (not served by any registry): only what the app calls.
package zendesk.support;

/** A help-centre section whose articles are listed. */
public class SectionItem {
}
