/*
 * Encrypts the string in message variable jwsPayload into a compact JWE, using RSA-OAEP-256 key
 * wrapping and A128CBC-HS256 content encryption under the public part of the JWK in variable
 * rsaKey. The result is stored in variable jweString, and JCmsg1 to JCmsg5 record each step
 * reached.
 */
import com.apigee.flow.execution.ExecutionContext;
import com.apigee.flow.execution.ExecutionResult;
import com.apigee.flow.execution.spi.Execution;
import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.RSAKey;

public class HelloJava implements Execution {
	
	public ExecutionResult execute (MessageContext messageContext, ExecutionContext executionContext){
		
		try {
			

			// Select algorithm and encoding
			JWEHeader jweHeader = new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256);


			
			String inputPayload = (String) messageContext.getVariable("jwsPayload");
			Payload jwsPayload = new Payload(inputPayload);
			JWEObject jweObject = new JWEObject(jweHeader, jwsPayload);
			
			messageContext.setVariable("JCmsg1", "object created");
			
			// Get JWK out of message context
			String inputKey = (String) messageContext.getVariable("rsaKey"); 
			
			messageContext.setVariable("JCmsg2", "key captured");
			
			RSAKey rsaKey = RSAKey.parse(inputKey);
			
			messageContext.setVariable("JCmsg3", "key parsed");
			        		        
			// Only the public key is taken from the JWK, so a key without private parameters is
			// enough.
			RSAEncrypter enc = new RSAEncrypter(rsaKey.toRSAPublicKey());
			
			messageContext.setVariable("JCmsg4", "rsa key created");
			
			// Encryption must come before serialize, which needs the object in its encrypted
			// state.
			jweObject.encrypt(enc);
			String jweString = jweObject.serialize();
			
			messageContext.setVariable("JCmsg5", "serialization done");
			
			//Set output to Message Context
			messageContext.setVariable("jweString", jweString);
			return ExecutionResult.SUCCESS;
			
		} 
		catch(Exception e) {
			// Any exception above aborts without setting jweString; the last JCmsg variable set
			// shows which step failed.
			return ExecutionResult.ABORT;
		}
	
	}
	
}
