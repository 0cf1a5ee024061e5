package app.reservation;

public interface SessionInfo {

	int getCount();

	int getCode();

	String getLocale();

	/**
	 * Returns an Integer rather than an int, so callers must allow for null.
	 */
	Integer getAmount();

	String getCurrency();

	String getLabel();

	String getDescription();
}
