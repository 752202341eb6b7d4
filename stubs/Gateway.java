// Stands in for the gateway: runs the callout once over its flow variables.
import com.apigee.flow.message.MessageContext;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

public class Gateway implements MessageContext {
	final Map<String, Object> vars = new TreeMap<>();

	public Object getVariable(String name) {
		return vars.get(name);
	}

	public boolean setVariable(String name, Object value) {
		vars.put(name, value);
		return true;
	}

	public static void main(String[] args) throws Exception {
		Gateway flow = new Gateway();
		flow.setVariable("jwsPayload", args[0]);
		flow.setVariable("rsaKey", new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8"));
		// Passes null for the execution context, which the real gateway would supply.
		System.out.println(new HelloJava().execute(flow, null));
		flow.vars.forEach((k, v) -> System.out.println(k + " = " + v));
	}
}
