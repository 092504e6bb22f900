package norvora.util.common.domain;

/**
 * Factory to create DomainOptions. This class is useful as it allows
 * the DomainOptions to be dependent on the type of Domain in which it resides,
 * so different Domains can use differently typed DomainOptions.
 * 
 */
public interface DomainOptionsFactory {

  // methods

  /**
   * Creates DomainOptions. Implementations of DomainOptionsFactory are
   * responsible for associating the returned DomainOptions to the specified
   * DomainOptions. The latter is purely so options can be inherited from
   * ancestor Domains. <code>parentOptions</code> can be <code>null</code>
   * 
   * @param parentOptions
   *          the options from which to inherit options.
   * 
   * @return newly created DomainOptions instance.
   * 
   * @throws DomainException
   *           if there is an error creating the object.
   */
  public MutableDomainOptions createDomainOptions(DomainOptions parentOptions)
    throws DomainException;

}
