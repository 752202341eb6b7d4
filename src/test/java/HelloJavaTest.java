/*
 * Checks that HelloJava encrypts the jwsPayload variable for the public RSA JWK in rsaKey, storing
 * a compact JWE in jweString, and aborts with jweString unset when the key is malformed.
 */
import static com.apigee.flow.execution.ExecutionResult.*;
import static org.junit.Assert.*;

import com.apigee.flow.execution.ExecutionResult;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import org.junit.Test;

public class HelloJavaTest {
	/**
	 * JUnit 4 builds a fresh instance for each test, so variables never carry over between tests.
	 */
	final Gateway flow = new Gateway();

	ExecutionResult run(String key) {
		flow.setVariable("jwsPayload", "Hello");
		flow.setVariable("rsaKey", key);
		return new HelloJava().execute(flow, null);
	}

	@Test
	public void encryptsPayloadForKey() throws Exception {
		RSAKey key = new RSAKeyGenerator(2048).generate();
		assertEquals(SUCCESS, run(key.toPublicJWK().toJSONString()));
		JWEObject jwe = JWEObject.parse((String) flow.getVariable("jweString"));
		jwe.decrypt(new RSADecrypter(key));
		assertEquals("Hello", jwe.getPayload().toString());
	}

	@Test
	public void abortsOnMalformedKey() {
		assertEquals(ABORT, run("{}"));
		assertNull(flow.getVariable("jweString"));
	}
}
