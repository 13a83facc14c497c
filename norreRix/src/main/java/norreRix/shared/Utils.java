package norreRix.shared;

public class Utils {
	/**
	 * Logs to Config.logger at the fine level.
	 */
	public static void logDebug(String message) {
		Config.logger.fine(message);
	}
}
