/*
 * Contract for suppliers of an fw.a_2 value, plus a static loader built on b_2.
 */
package app.config2;

import uw.b_2;

public interface ConfigSource {
	fw.a_2 getConfig();

	abstract class ConfigHelper {
		public static fw.a_2 loadConfig(ConfigSource source) {
			return b_2.a.a().get();
		}
	}

}
