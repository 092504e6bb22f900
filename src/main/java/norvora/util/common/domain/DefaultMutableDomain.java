package norvora.util.common.domain;

import norvora.util.common.message.generated.RuntimeMessages;
import norvora.util.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of norvora.util.common.domain.MutableDomain.
 * <p>
 * Although this implementation does not seem to be thread safe, Domains should
 * be loaded at start-up and then accessed read-only. When a Domain is loaded at
 * start-up, its plug-ins (specifically options) and parents should be resolved.
 * However, this is not done when the Domain is created. This is so the Domain
 * heirarchy can be constructed in an arbitrary order.
 * 
 */
public class DefaultMutableDomain implements MutableDomain {

  // constants

  /**
   * This is the value of the <code>plug-in-target</code> option which indicates
   * that the plug-in being inherited must only be used by direct descendants. It
   * has the same semantics as the XPath descendant axis.
   */
  protected static final String TGT_DESCENDANT = "descendant";

  /**
   * This is the value of the <code>plug-in-target</code> option which indicates
   * that the plug-in being inherited can be used by the Domain with which it is
   * associated and all its direct or indirect children. It has the same
   * semantics as the XPath descendant-or-self axis.
   */
  protected static final String TGT_DESCENDANT_OR_SELF = "descendant-or-self";

  // fields

  /**
   * The name of this Domain.
   */
  private String name;

  /**
   * The parent Domain of this Domain.
   */
  private Domain parent;

  /*
   * The children of this Domain. This list is initially set to <code>null</code>, but
   * Domain children can be lazily added to it.
   */
  private List children;

  /**
   * Map of all the plug-ins which have been added to this domain.
   */
  private Map plugIns = new HashMap();

  // constructors

  /**
   * Constructs a Domain with specified name and parent. The name must be a valid
   * Java identifier (see the isValidName() method). If the parent is an
   * instance of MutableDomain, then this domain will be added to the parent's
   * list of children.
   * 
   * @param name
   *          the name of the domain. Must be a valid Java identifier.
   * @param parent
   *          the parent of this domain. This value can be <code>null</code>.
   * 
   * @throws DomainException
   *           if <code>name</code> is not a valid Java identifier.
   */
  protected DefaultMutableDomain(final String name, final Domain parent)
    throws DomainException {

    // The name is validated before the parent is set, so an invalid name throws before any parent
    // link exists.
    setName(name);
    setParent(parent);

    // If the parent specified was a MutableDomain, add this object as a child.
    if (getParent() != null) {
      // Only a MutableDomain parent learns of the child. The parent's addChild throws if the child
      // has the parent's own name.
      if (getParent() instanceof MutableDomain) {
        ((MutableDomain) getParent()).addChild(this);
      }
    }
  }

  // methods

  /**
   * Adds the specified domain as a child of this domain. If the domain is
   * <code>null</code>, is this object or has the same name as this object, then
   * a DomainException is thrown. If the name of the specified domain is not a
   * valid name of a domain, then a DomainException is thrown. If the domain
   * object is already a child, then it is not added again.
   * 
   * @param child
   *          the new child object that is to be associated with this object.
   * @exception DomainException
   *              if the domain is invalid.
   */
  public void addChild(final Domain child) throws DomainException {

    if (child != null) {

      if (child != this) {

        if (isValidName(child.getName())) {

          if (!(child.getName().equals(getName()))) {

            // contains uses name equality, so a different object with an existing child's name is
            // skipped silently.
            if (!getChildrenInternal().contains(child)) {

              getChildrenInternal().add(child);
            }
          } else {
            throw new DomainException(RuntimeMessages.ERR_DOMAIN_DUPLICATE, child.getName());
          }
        } else {
          throw new DomainException(RuntimeMessages.ERR_DOMAIN_INVALID_NAME, child.getName());
        }
      } else {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_DUPLICATE, child.getName());
      }
    } else {
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_NO_DOMAIN);
    }
  }

  /**
   * Recursive method that starts at the root of a domain heirachy and merges the
   * file domains into this domain. The <code>sourceDomain</code> must be the same
   * root as this domain. If this domain does not already have a child with the
   * same name as one of the specified child domain, then it is simply added,
   * otherwise their children are merged recursively.
   * 
   * @param sourceDomain
   *          the domain to merge with this one.
   * 
   * @throws DomainException
   *           if a different domain was specified for the merge.
   */
  protected void merge(final DefaultMutableDomain sourceDomain)
    throws DomainException {

    // Object references
    DefaultMutableDomain sourceChild;
    int childIndex;

    // Domains are equal by name, so any domain with this name, even a different object, is merged.
    if (equals(sourceDomain)) {

      MutableDomainOptions options;
      MutableDomainOptions sourceOptions;

      // Try to get MutableOptions else throw exception
      try {
        // A ClassCastException here means a stored options plug-in is not a MutableDomainOptions;
        // it is reported as a DomainException.
        options = getOptions();
        sourceOptions = sourceDomain.getOptions();

      } catch (final ClassCastException e) {

        throw new DomainException(RuntimeMessages.ERR_DOMAIN_MERGE_FAILED, getName(), e);
      }
      // If the source has no options then there is nothing to merge.
      if (options == null && sourceOptions != null) {

        // Add options to this object
        addPlugIn(sourceOptions);
      } else if (options != null && sourceOptions != null) {
        // Merge options. Inherit options from the source options
        options.inheritOptions(sourceOptions);
      }

      // Iterate over the source children - let's merge them together.
      for (final Iterator iterator = sourceDomain.getChildren().iterator(); iterator
        .hasNext();) {

        sourceChild = (DefaultMutableDomain) iterator.next();

        // Children are matched by name. A match is merged recursively, so this tree keeps its own
        // child objects.
        childIndex = getChildrenInternal().indexOf(sourceChild);

        if (childIndex != -1) { // Found the Domain so recursively merge

          ((DefaultMutableDomain) getChildrenInternal().get(childIndex))
            .merge(sourceChild);
        } else {// Didn't find it so add it
          // The adopted child is reparented, so its getParent and getRootDomain now walk this
          // tree.
          getChildrenInternal().add(sourceChild);
          sourceChild.setParent(this);
        }
      }
    } else {
      // A null source gives an empty string as the second message argument.
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_MERGE_INCOMPATIBLE,
        new String[] { getName(), (sourceDomain == null? "" : sourceDomain.getName()) });
    }
  }

  /**
   * Gets the Domain options associated with this Domain. Note that because this
   * method works with generic DomainPlugIn objects, the caller should catch
   * any ClassCastExceptions.
   * 
   * @return the Domain options associated with this Domain.
   */
  private MutableDomainOptions getOptions() {

    return (MutableDomainOptions) getPlugInInternal(DomainOptions.PLUG_IN_NAME);
  }

  // implemented methods

  /**
   * @return the internal list of Domain children. If this is <code>null</code>
   *         then a new list is instantiated.
   */
  private List getChildrenInternal() {

    if (children == null) {
      children = new ArrayList();
    }

    return children;
  }

  /**
   * Returns a list of child domains, or an empty list if there are no children.
   * 
   * @return a List of Domain children.
   */
  public List getChildren() {

    if (children == null) {

      // Both results are read-only views; children can only be added through addChild or merge.
      return Collections.EMPTY_LIST;
    } else {
      return Collections.unmodifiableList(children);
    }

  }

  /**
   * Tests if a String is a valid domain name. A valid domain name is any valid
   * Java identifier.
   * 
   * @param name
   *          the String that is tested for whether it can be used a domain name.
   * @return <code>true</code> if the String is a valid domain name, <code>false</code> if
   *         it is invalid.
   */
  public static boolean isValidName(final String name) {

    return StringUtils.isJavaIdentifier(name);
  }

  /**
   * The name of this domain.
   * 
   * @return the name of this domain.
   */
  public String getName() {

    return name;
  }

  /**
   * The parent of this Domain or <code>null</code> if there is no parent.
   * 
   * @return the parent of this Domain or <code>null</code> if there is no parent.
   */
  public Domain getParent() {

    return parent;
  }

  /**
   * Sets the name of this Domain. The specified name must be a valid Java
   * identifier. See the isValidName() method.
   * 
   * @param name
   *          the name to set for this Domain.
   * @exception DomainException
   *              if name is not a valid domain name.
   */
  public void setName(final String name) throws DomainException {

    if (isValidName(name)) {
      setNameUnchecked(name);
    } else {
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_INVALID_NAME, name);
    }

  }

  /**
   * Gets a plug-in with the specified name. The plug-in may be defined in this
   * Domain or a parent.
   * <p>
   * If <code>plugInName</code> is NULL, then an exception is thrown. If no plug-in
   * with <code>plugInName</code> is found then NULL is returned.
   * 
   * @return the plug-in with the specified <code>plugInName</code>.
   * 
   * @param plugInName
   *          the name of the plug-in to retrieve.
   * @throws DomainException
   *           if the plug-in name is null
   */
  public DomainPlugIn getPlugIn(final String plugInName)
    throws DomainException {

    DomainPlugIn plugIn = null;

    // If the plugInName is null, throw an exception
    if (plugInName == null) {

      throw new DomainException(RuntimeMessages.ERR_DOMAIN_PLUG_IN_NO_NAME, getName());
    }

    // If it is inheritable and it was specified locally then return it. A domain without an
    // options plug-in has no target, so its plug-ins serve itself and its children.
    final DomainOptions options = (DomainOptions) getPlugInInternal(DomainOptions.PLUG_IN_NAME);
    final String plugInTarget = options == null ? null
      : options.getOption(DomainOptions.PLUG_IN_TARGET_OPT);

    // Retrieve it if it can be inherited by children or if it is intended to be
    // used at this level.
    // The options plug-in itself is always retrieved locally.
    if (DomainOptions.PLUG_IN_NAME.equals(plugInName)
      || !(TGT_DESCENDANT.equals(plugInTarget))) {
      // With plug-in-target "descendant", local plug-ins other than options are skipped and lookup
      // goes to the parent, so such plug-ins serve only children. The target is read from this
      // domain's own options plug-in.
      plugIn = getPlugInInternal(plugInName);
    }

    if (plugIn != null) {
      return plugIn;
    } else {
      if (getParent() != null) {
        // The parent lookup uses getHeritablePlugIn, which ignores plug-in-target. Any ancestor's
        // plug-in is returned whatever its target.
        return getParent().getHeritablePlugIn(plugInName);
      }
      return null;
    }

  }

  /**
   * Gets a plug-in with the specified name. The plug-in must be defined in this
   * Domain or a parent.
   * <p>
   * If <code>plugInName</code> is NULL, then an exception is thrown. If no plug-in
   * with <code>plugInName</code> is found then NULL is returned.
   * 
   * @return the plug-in with the specified <code>plugInName</code>.
   * 
   * @param plugInName
   *          the name of the plug-in to retrieve.
   * @throws DomainException
   *           if the plug-in name is null
   */
  public DomainPlugIn getHeritablePlugIn(final String plugInName)
    throws DomainException {

    // If the plugInName is null, throw an exception
    if (plugInName == null) {

      throw new DomainException(RuntimeMessages.ERR_DOMAIN_PLUG_IN_NO_NAME, getName());
    }

    final DomainPlugIn plugIn = getPlugInInternal(plugInName);
    if (plugIn == null) { // If we didn't find it then check parent
      if (getParent() != null) {
        return getParent().getHeritablePlugIn(plugInName);
      }
      return null;
    }

    // We found a heritable plug-in so return it
    return plugIn;
  }

  /**
   * Gets the plug-in from the internal data structure. If the plug-in can't be
   * found, then <code>null</code> is returned.
   * 
   * @return the plug-in
   * @param plugInName
   *          name of the plug-in to retrieve.
   */
  protected DomainPlugIn getPlugInInternal(final String plugInName) {

    return (DomainPlugIn) plugIns.get(plugInName);
  }

  /**
   * Gets the root domain object.
   * 
   * @return The root domain object.
   */
  public Domain getRootDomain() {

    if (getParent() != null) {
      return getParent().getRootDomain();
    } else {
      return this;
    }

  }

  /**
   * Tests whether or not this Domain is a descendant of the Domain with the
   * specified name. A negative response is returned if the specified Domain is
   * not a non-strict (includes self) descendant, if it does not exist, or
   * if <code>domainName</code> is null.
   * 
   * @param domainName
   *          the name of the Domain
   * @return <code>true</code> if <code>domainName</code> is an non-strict ancestor.
   */
  public boolean isDescendant(final String domainName) {

    // A null domainName never equals the name, so the walk reaches the root and returns false.
    if (getName().equals(domainName)) {
      return true;
    } else {
      if (getParent() != null) {
        return getParent().isDescendant(domainName);
      }
      return false;
    }

  }

  /**
   * Tests whether or not this Domain is a non-strict descendant of the specified
   * Domain.
   * 
   * @param domain
   *          the Domain object.
   * @return <code>true</code> if <code>domain</code> is a non-strict ancestor.
   * @implNote Note, it is possible for this function to actually get a
   *           Domain cycle, for example:
   * 
   *           <pre>
   * <Domain name="sub6" parent="branch_1">
   *   <Domain name="sub7" parent="branch_1">
   *   </Domain>
   * </Domain>
   *           </pre>
   * 
   * <br />
   * <br />
   * or <br />
   * 
   * <pre>
   * <Domain name="sub6" parent="branch_1">
   * </Domain>
   * <Domain name="branch_1" parent="sub6">
   * </Domain>
   *           </pre>
   * 
   *           This would cause this method to loop infinitely if it is called
   *           with a Domain that does not exist in such a chain of Domains.
   * 
   */
  public boolean isDescendant(final Domain domain) {

    // This compares identity, unlike equals, which compares names.
    if (this == domain) {
      return true;
    } else {

      if (getParent() != null) {
        return getParent().isDescendant(domain);
      }
      return false;
    }

  }

  /**
   * Adds a plug-in to this Domain. It is indexed by the plug-in's name so
   * subsequent plug-ins with the same name overwrite the first.
   * 
   * @param domainPlugIn
   *          the plug-in to associate with this Domain.
   * @throws DomainException
   *           if the plug-in is NULL or the plug-in name is NULL or empty.
   */
  public void addPlugIn(final DomainPlugIn domainPlugIn)
    throws DomainException {

    if (domainPlugIn != null) {
      if (domainPlugIn.getName() != null && !("".equals(domainPlugIn.getName()))) {
        // A later plug-in with the same name replaces the earlier one. Options are stored under
        // "options".
        plugIns.put(domainPlugIn.getName(), domainPlugIn);
      } else {
        throw new DomainException(RuntimeMessages.ERR_DOMAIN_PLUG_IN_UNNAMED, getName());
      }
    } else {
      throw new DomainException(RuntimeMessages.ERR_DOMAIN_NO_PLUG_IN, getName());
    }

  }

  /**
   * Creates and returns a textual representation of this Domain and its
   * ancestors, each parent enclosed in square brackets.
   * 
   * @return a String which is a textual representation of this Domain.
   */
  public String toString() {

    final StringBuffer buffer = new StringBuffer(50);

    buffer.append(getName());

    if (getParent() != null) {
      // For C under B under root A, this gives "C[B[A]]".
      buffer.append('[').append(getParent().toString()).append(']');
    }

    return buffer.toString();
  }

  /**
   * Sets the name of this domain.
   * 
   * @param name
   *          the name of this domain.
   */
  protected void setNameUnchecked(final String name) {

    this.name = name;
  }

  /**
   * Sets the parent object of this domain.
   * 
   * @param parent
   *          the parent object.
   */
  protected void setParent(final Domain parent) {

    this.parent = parent;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Two Domain objects are considered to be equal if they have the same name.
   */
  public boolean equals(final Object object) {

    if (this == object) {
      return true;
    } else if (object != null && object instanceof Domain) {
      // Equality uses only the name, matching hashCode, so lists and maps treat same-named domains
      // as one.
      return getName().equals(((Domain) object).getName());
    } else {
      return false;
    }

  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {

    return getName().hashCode();
  }
}
