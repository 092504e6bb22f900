package norvora.util.common.domain;

import java.util.List;

/**
 * A Domain is a stored object that is used to determine how to treat particular
 * types of data. It allows you to store information about a specific class or
 * type of data. Each Domain is identified by its name so that instances of the
 * Domain can store information about how to treat that data. They can have an
 * arbitrary parent, but it must be a valid domain.
 * <p>
 */
public interface Domain {

  // methods
  /**
   * Returns a List of immediate Domain children. If there are no children, then
   * an empty List is returned.
   * 
   * @return an unmodifiable list of the direct child Domains of this Domain or
   *         an empty list if there are no children.
   */
  public List getChildren();

  /**
   * Gets the name of this Domain.
   * 
   * @return the name of this Domain.
   */
  public String getName();

  /**
   * The parent of this Domain. <code>null</code> if there is no parent.
   * 
   * @return the parent of this Domain.
   */
  public Domain getParent();

  /**
   * Gets the root Domain object.
   * 
   * @return the root Domain object.
   */
  public Domain getRootDomain();

  /**
   * Gets a plug-in using the specified name. The plug-in may be defined in this
   * Domain or a parent.
   * 
   * @param plugInName
   *          the name of the desired plug-in.
   * @return the requested plug-in.
   * @throws DomainException
   *           if the plug-in cannot be retrieved.
   */
  public DomainPlugIn getPlugIn(String plugInName) throws DomainException;

  /**
   * Gets a plug-in with the specified name. The plug-in must be defined in this
   * Domain or a parent, but must be flagged as heritable for child Domains to
   * be able to retrieve it.
   * <p>
   * If <code>plugInName</code> is <code>null</code>, then an exception is
   * thrown. If no plug-in with <code>plugInName</code> is found then
   * <code>null</code> is returned.
   * 
   * @return the plug-in with the specified <code>plugInName</code>.
   * 
   * @param plugInName
   *          the name of the plug-in to retrieve.
   * @throws DomainException
   *           if the plug-in name is null
   */
  public DomainPlugIn getHeritablePlugIn(String plugInName)
    throws DomainException;

  /**
   * Tests whether or not this Domain is a descendant of the Domain with the
   * specified name. A negative response is returned if the specified Domain is
   * not a non-strict (includes self) descendant, if it does not exist, or
   * <code>domainName</code> is <code>null</code>.
   * 
   * @param domainName
   *          the name of the Domain
   * @return <code>true</code> if <code>domainName</code> is a non-strict descendant.
   */
  public boolean isDescendant(String domainName);

  /**
   * Tests whether or not this Domain is equal to or a descendant of the
   * specified Domain <code>domain</code>. A negative response is returned if
   * the specified Domain is not a non-strict (includes self) descendant of this
   * Domain.
   * 
   * @param domain
   *          the Domain to test.
   * @return <code>true</code> if <code>domain</code> is a non-strict
   *         descendant.
   */
  public boolean isDescendant(Domain domain);

}
