package norvora.util.common.domain;

/**
 * Factory used to create instances of norvora.util.common.domain.MutableDomain.
 * 
 */
public interface DomainFactory {

  // methods

  /**
   * Creates an instance of norvora.util.common.domain.MutableDomain
   * with the specified name and parent. Concrete implementations of this class
   * should override this method and provide their own version of Domain.
   * 
   * @param name
   *          The name of the newly created Domain.
   * @param parent
   *          The parent of the newly created Domain. If <code>null</code>, then
   *          it is a root Domain.
   * @return the newly created Domain object.
   * @throws DomainException
   *           if the Domain is not created successfully.
   */
  public MutableDomain createDomain(String name, Domain parent)
    throws DomainException;

}
