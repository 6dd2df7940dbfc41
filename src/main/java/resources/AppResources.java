/*
 * Exposes the question action-bar title string id as a Java constant.
 */
package resources;

public final class AppResources {
    public static final int actionbar_title_question = com.torlanix.R.string.actionbar_title_question;
}
