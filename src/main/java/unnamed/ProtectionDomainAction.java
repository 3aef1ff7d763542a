/*
 * Privileged action that returns the ProtectionDomain of fastjson's ASMClassLoader, for use with
 * AccessController.doPrivileged.
 */
package unnamed;

import com.alibaba.fastjson.util.ASMClassLoader;

import java.security.PrivilegedAction;

public class ProtectionDomainAction implements PrivilegedAction<Object> {

    @Override
    public Object run() {
        return ASMClassLoader.class.getProtectionDomain();
    }
}
