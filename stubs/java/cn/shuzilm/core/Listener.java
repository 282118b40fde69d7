// Stand-in for the Shuzilm device-ID SDK's callback (cn.shuzilm.core, a vendor AAR that no registry serves).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
