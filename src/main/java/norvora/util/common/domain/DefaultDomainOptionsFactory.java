package norvora.util.common.domain;

/**
 * Factory used to create DomainOptions instances. This class is responsible
 * for creating an instance of DomainOptions that is suitable for a
 * DefaultMutableDomain.
 * 
 */
public class DefaultDomainOptionsFactory implements DomainOptionsFactory {

  // methods
  /**
   * Creates an instance of DomainOptions. Concrete implementations of this class
   * should override this method and provide their own version of DomainOptions.
   * <p>
   * If <code>parentOptions</code> is <code>null</code>, then no options are
   * inherited.
   * <p>
   * All options are inherited from <code>parentOptions</code>.
   * 
   * @param parentOptions
   *          the options from which to inherit options.
   * 
   * @return newly created DomainOptions instance.
   * 
   * @throws DomainException
   *           if there is an error creating the object.
   */
  public MutableDomainOptions createDomainOptions(final DomainOptions parentOptions)
    throws DomainException {

    final MutableDomainOptions options = new DefaultMutableDomainOptions();

    // The new options start empty, so every parent option is copied. A null parent leaves the
    // options empty.
    options.inheritOptions(parentOptions);

    return options;
  }

}
