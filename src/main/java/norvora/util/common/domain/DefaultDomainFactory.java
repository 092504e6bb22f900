package norvora.util.common.domain;

/**
 * Default factory used to create instances of norvora.util.common.domain.MutableDomain.
 * 
 */
public class DefaultDomainFactory implements DomainFactory {

  // methods

  /**
   * Creates an instance of norvora.util.common.domain.MutableDomain with the specified
   * name and parent. Concrete implementations of this class should ensure that
   * the created domains are fully initialized.
   * 
   * @param name
   *          the name of the newly created domain.
   * @param parent
   *          the parent of the newly created domain. If this is <code>null</code>, then it
   *          is a root domain.
   * @return the newly created norvora.util.common.domain.MutableDomain.
   * 
   * @throws DomainException
   *           if the name is not a valid Java identifier.
   */
  public MutableDomain createDomain(final String name, final Domain parent)
    throws DomainException {

    // The constructor validates the name and registers the domain with a MutableDomain parent. An
    // invalid name throws before anything is returned.
    return new DefaultMutableDomain(name, parent);
  }
}
