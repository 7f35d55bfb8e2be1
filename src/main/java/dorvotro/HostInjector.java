/*
 * Injects dependencies into an InsertContentFragment host.
 */
package dorvotro;

public interface HostInjector {
   void attachHost(InsertContentFragment host);
}
