// The start command's entry (see README): starts the strategy server stand-in, then runs the
// program from its launcher on the phone stand-in until the game is up, and makes the TestJni
// calls given in -Dcalls (for example "pay 2,showAd 0") as the native game would.
package phone;

import com.dorvitia.tool.logoAct;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.TestJni;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;

import strategyserver.StrategyServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneStart {

	@Test
	public void start() throws Exception {
		StrategyServer.start(18765, Path.of("stubs/strategy/strategy.txt"));
		Phone phone = new Phone();
		phone.launch(logoAct.class);
		if (!phone.until(AppActivity.class, 2000)) {
			throw new AssertionError("the game did not start");
		}
		phone.frames(60);
		String calls = System.getProperty("calls", "");
		for (String call : calls.split(",")) {
			if (!call.isBlank()) {
				System.out.println("phone: call " + call.trim() + " -> " + call(call.trim().split("\\s+")));
				phone.frames(200);
			}
		}
	}

	static Object call(String[] words) throws Exception {
		// numbers and booleans first: a String parameter fits any word, so its overload comes last
		for (Method m : Arrays.stream(TestJni.class.getMethods()).sorted(Comparator.comparing(
				(Method method) -> Arrays.asList(method.getParameterTypes()).contains(String.class))).toArray(Method[]::new)) {
			if (m.getName().equals(words[0]) && m.getParameterCount() == words.length - 1) {
				Object[] args = new Object[words.length - 1];
				try {
					for (int i = 0; i < args.length; i++) {
						Class<?> t = m.getParameterTypes()[i];
						args[i] = t == int.class ? (Object) Integer.valueOf(words[i + 1])
								: t == boolean.class ? (Object) Boolean.valueOf(words[i + 1]) : words[i + 1];
					}
				} catch (NumberFormatException e) {
					continue;
				}
				Object result = m.invoke(null, args);
				return m.getReturnType() == void.class ? "done" : result;
			}
		}
		return "no such call";
	}
}
