package norvora.util.common.domain;

/**
 * A Domain is a stored object that is used to determine how to treat particular
 * types of data. It allows you to store information about a specific class or
 * type of data. Each Domain is identified by its name so that instances of the
 * Domain can store information about how to treat that data. They can have an
 * arbitrary parent, but it must be a valid domain.
 * <p>
 * This interface provides mutability on the Domain object.
 * 
 */
public interface MutableDomain extends Domain {

  // methods
  /**
   * Adds the specified domain as a child of this domain. If the domain is
   * <code>null</code> or is equal to this object, then a DomainException is
   * thrown. If the name of the specified domain is <code>null</code> or not
   * a valid name of a domain, then a DomainException is thrown. If the domain
   * object is already a child, then it is not added again. If the child is of
   * the correct class then it is added as a child object.
   * 
   * @param child
   *          the new child object that is to be associated with this object.
   * @exception DomainException
   *              if the domain is invalid.
   */
  public void addChild(Domain child) throws DomainException;

  /**
   * Adds a plug-in to this Domain.
   * <p>
   * At this stage we provide no checking for whether this plug-in is already
   * associated with one of the parents. Depending on the implementation, this
   * can lead to different behaviour such as the child overwriting the ancestors
   * version. For the default implementation, the behaviour is the same as for
   * overriding any DomainPlugIn.
   * 
   * @param domainPlugIn
   *          the plug-in to associate with this Domain. This name of the plug-in
   *          is the key that the Domain uses to store the plug-ins. Any plug-ins
   *          previously contained in this Domain with that name will be
   *          overwritten. A null plug-in name throws an exception.
   * @throws DomainException
   *           if the plug-in name is <code>null</code>
   */
  public void addPlugIn(DomainPlugIn domainPlugIn) throws DomainException;
}
