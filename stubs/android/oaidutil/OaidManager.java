// Stand-in for the channel ad-attribution service: it logs and keeps each action instead of
// sending it to the channel.
package oaidutil;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OaidManager {
	public enum Channel {
		OPPO, HUAWEI, VIVO, OTHER;

		public static Channel of(String name) {
			for (Channel c : values()) {
				if (c.name().equals(name)) {
					return c;
				}
			}
			return OTHER;
		}
	}

	static OaidManager instance;
	public Channel gamechannel = Channel.OTHER;
	public final List<String> actions = new CopyOnWriteArrayList<String>();

	public static OaidManager getInstance() {
		if (instance == null) {
			instance = new OaidManager();
		}
		return instance;
	}

	public void sendAdAction(String action, Context context) {
		System.out.println("channel action " + gamechannel + ": " + action);
		actions.add(action);
	}
}
