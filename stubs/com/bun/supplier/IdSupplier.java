// Stand-in for the MSA device-id SDK (com.bun.miitmdid, com.bun.supplier), a vendor library with native code that Maven Central does not serve.
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();
}
